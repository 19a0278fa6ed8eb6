/*
 * Queries the status of an RPS batch through the Jalnemex stub, using the environment flag, token
 * and envio from a ConsultarSituacaoBean. It authenticates, marshals the envio to UTF-8 and strips
 * the xmldsig ns2 declaration. It then sends the text as MensagemXML and unmarshals the reply. Any
 * exception is printed and swallowed.
 */
package br.com.selsario.gwnfse.padrao.jalnemex;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Seguranca;
import br.com.selsario.gwnfse.padrao.Assinadora;
import br.com.selsario.gwnfse.padrao.ConsultarSituacaoBean;
import br.com.selsario.gwnfse.padrao.ConsultarSituacaoLoteRpsI;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsResposta;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarSituacaoLoteRpsEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarSituacaoLoteRpsNfseResposta;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

public abstract class ConsultarSituacaoLoteRpsJalnemex implements ConsultarSituacaoLoteRpsI
{
	private String homologacao;
	private String producao;

	/**
	 * Because this constructor is private, concrete subclasses must pass both endpoint addresses
	 * through the public constructor.
	 */
	private ConsultarSituacaoLoteRpsJalnemex()
	{
	}

	public ConsultarSituacaoLoteRpsJalnemex(String homologacao, String producao)
	{
		super();
		this.homologacao = homologacao;
		this.producao = producao;
	}

	public ConsultarSituacaoLoteRpsResposta consultarSituacaoLote(ConsultarSituacaoBean consultarSituacao)
	{
		ConsultarSituacaoLoteRpsResposta situacaoLoteRespostaObj = null;

		try
		{
			// The bean's flag defaults to true, so the homologation address is used unless the
			// caller changes it.
			NfseStub nfseStub = new NfseStub((consultarSituacao.isHomologacao() ? homologacao : producao));

			Seguranca seguranca = new Seguranca(consultarSituacao.getToken());
			seguranca.autenticar();

			// The replace matches only that exact attribute text; a different prefix or quoting
			// stays in the XML.
			String dadosMsg = Apoio.marshal(consultarSituacao.getEnvio(), false, "UTF-8").replace("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
			
			new Assinadora(consultarSituacao.getToken());
			System.out.println("aaaaaaaaaaaaa2 dadosMsg "+dadosMsg);
			System.out.println("AAAAAAA xmlAssinado: " +dadosMsg);
			
			ConsultarSituacaoLoteRpsEnvio consultarSituacaoContainer = new ConsultarSituacaoLoteRpsEnvio();
			consultarSituacaoContainer.setMensagemXML(dadosMsg);

			ConsultarSituacaoLoteRpsNfseResposta consultarSituacaoRespostaContainer = nfseStub.consultarSituacaoLoteRps(consultarSituacaoContainer);

			situacaoLoteRespostaObj = new ConsultarSituacaoLoteRpsResposta();
			// If unmarshalling throws, the method returns the empty response built on the line
			// above rather than null.
			situacaoLoteRespostaObj = (ConsultarSituacaoLoteRpsResposta) Apoio.unmarshal(situacaoLoteRespostaObj, consultarSituacaoRespostaContainer.getConsultarSituacaoLoteRpsResposta());
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return situacaoLoteRespostaObj;
	}
}
