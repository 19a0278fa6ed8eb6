/*
 * Cancels an NFS-e through the Jalnemex SOAP stub. It picks the endpoint from the bean's flag,
 * authenticates with the token, then marshals and signs the request. It wraps the signed XML as
 * MensagemXML, calls the service and unmarshals the reply string. Subclasses supply the two
 * endpoint addresses through the constructor. Any exception is printed and swallowed.
 */
package br.com.selsario.gwnfse.padrao.jalnemex;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Seguranca;
import br.com.selsario.gwnfse.padrao.Assinadora;
import br.com.selsario.gwnfse.padrao.CancelarNfseBean;
import br.com.selsario.gwnfse.padrao.CancelarNfseI;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseResposta;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.CancelarNfseEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

public abstract class CancelarNfseJalnemex implements CancelarNfseI
{
	private String homologacao;
	private String producao;

	/**
	 * Because this constructor is private, subclasses must call the two-argument constructor.
	 */
	private CancelarNfseJalnemex()
	{
	}

	public CancelarNfseJalnemex(String homologacao, String producao)
	{
		super();
		this.homologacao = homologacao;
		this.producao = producao;
	}

	public CancelarNfseResposta cancelarNfse(CancelarNfseBean cancelar)
	{
		CancelarNfseResposta cancelarResposta = null;

		try
		{
			// True selects the homologation address and false selects the production address.
			NfseStub nfseStub = new NfseStub((cancelar.isHomologacao() ? homologacao : producao));
			
			Seguranca seguranca = new Seguranca(cancelar.getToken());
			seguranca.autenticar();

			// Removes the literal xmldsig ns2 declaration text from the marshalled XML before
			// signing; a declaration with any other prefix is left in place.
			String dadosMsg = Apoio.marshal(cancelar.getEnvio(), false, "UTF-8").replace("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
			
			Assinadora assinadora = new Assinadora(cancelar.getToken());
			dadosMsg = assinadora.assinarCancelarNfse(dadosMsg);
			System.out.println("AAAAAAA xmlAssinado: " +dadosMsg);
			
			CancelarNfseEnvio cancelarNfseContainer = new CancelarNfseEnvio();
			cancelarNfseContainer.setMensagemXML(dadosMsg);

			br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.CancelarNfseResposta retornoRecepcaoContainer = nfseStub.cancelarNfse(cancelarNfseContainer);
			
			cancelarResposta = new CancelarNfseResposta();
			// If this call throws, the method returns the empty object built on the line above, so
			// a non-null result does not by itself prove the reply was read.
			cancelarResposta = (CancelarNfseResposta)Apoio.unmarshal(cancelarResposta, retornoRecepcaoContainer.getCancelarNfseResposta());
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		return cancelarResposta;
	}}
