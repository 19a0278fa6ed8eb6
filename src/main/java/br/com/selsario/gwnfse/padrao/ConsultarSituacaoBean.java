/*
 * Holds the Token, the ConsultarSituacaoLoteRpsEnvio payload and the environment flag for one
 * batch status query.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.eutil.Token;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsEnvio;

public class ConsultarSituacaoBean
{
	private Token token;
	private ConsultarSituacaoLoteRpsEnvio envio;
	/**
	 * Starts true, unlike the cancel and batch query beans, so callers must call
	 * setHomologacao(false) to reach production.
	 */
	private boolean homologacao = true;

	public ConsultarSituacaoLoteRpsEnvio getEnvio()
	{
		return envio;
	}

	public void setEnvio(ConsultarSituacaoLoteRpsEnvio envio)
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
