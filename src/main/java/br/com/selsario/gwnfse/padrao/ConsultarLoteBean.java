/*
 * Holds the inputs of one batch query: the Token, the ConsultarLoteRpsEnvio to marshal, and
 * whether ConsultarLoteRpsJalnemex should target the homologation endpoint.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.eutil.Token;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsEnvio;

public class ConsultarLoteBean
{
	private Token token;
	private ConsultarLoteRpsEnvio envio;
	/**
	 * Defaults to false, which selects the production address.
	 */
	private boolean homologacao;

	public ConsultarLoteRpsEnvio getEnvio()
	{
		return envio;
	}

	public void setEnvio(ConsultarLoteRpsEnvio envio)
	{
		this.envio = envio;
	}

	public boolean isHomologacao()
	{
		return homologacao;
	}

	public void setHomologacao(boolean homologacao)
	{
		this.homologacao = homologacao;
	}

	public Token getToken()
	{
		return token;
	}

	public void setToken(Token token)
	{
		this.token = token;
	}
}
