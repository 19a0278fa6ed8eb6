/*
 * Queries an RPS batch through the Jalnemex stub. The bean's flag picks the endpoint and the token
 * is authenticated. The envio is marshalled to UTF-8 XML and sent as MensagemXML with no signing
 * step, and the reply string is unmarshalled. Any exception is printed and swallowed, and the
 * method returns whatever the result variable held at that point.
 */
package br.com.selsario.gwnfse.padrao.jalnemex;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Seguranca;
import br.com.selsario.gwnfse.padrao.ConsultarLoteBean;
import br.com.selsario.gwnfse.padrao.ConsultarLoteRpsI;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarLoteRpsEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

public abstract class ConsultarLoteRpsJalnemex implements ConsultarLoteRpsI
{
	private String homologacao;
	private String producao;

	/**
	 * Because this constructor is private, concrete subclasses must pass both endpoint addresses
	 * through the public constructor.
	 */
	private ConsultarLoteRpsJalnemex()
	{
	}

	public ConsultarLoteRpsJalnemex(String homologacao, String producao)
	{
		super();
		this.homologacao = homologacao;
		this.producao = producao;
	}

	public ConsultarLoteRpsResposta consultarLote(ConsultarLoteBean consultarLote)
	{
		ConsultarLoteRpsResposta loteRespostaObj = null;

		try
		{
			// True selects the homologation address and false selects the production address given
			// to the constructor.
			NfseStub nfseStub = new NfseStub((consultarLote.isHomologacao() ? homologacao : producao));
			
			Seguranca seguranca = new Seguranca(consultarLote.getToken());
			seguranca.autenticar();

			// Removes the literal xmldsig ns2 declaration text so it is not sent in the message.
			String dadosMsg = Apoio.marshal(consultarLote.getEnvio(), false, "UTF-8").replace("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
			
			System.out.println("AAAAAAA xmlAssinado: " +dadosMsg);
			
			ConsultarLoteRpsEnvio consultarLoteContainer = new ConsultarLoteRpsEnvio();
			consultarLoteContainer.setMensagemXML(dadosMsg);

			br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarLoteRpsResposta retornoRecepcaoContainer = nfseStub.consultarLoteRps(consultarLoteContainer);
			System.out.println(retornoRecepcaoContainer.getConsultarLoteRpsRpsResposta());
			
			loteRespostaObj = new ConsultarLoteRpsResposta();
			// Unmarshals into a fresh object; if this throws, that fresh empty object is returned
			// instead of null.
			loteRespostaObj = (ConsultarLoteRpsResposta)Apoio.unmarshal(loteRespostaObj, retornoRecepcaoContainer.getConsultarLoteRpsRpsResposta());
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		return loteRespostaObj;
	}

}
