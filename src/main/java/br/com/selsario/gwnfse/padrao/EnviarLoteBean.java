/*
 * Bundles the Token, the EnviarLoteRpsEnvio batch and the environment flag that are passed to
 * EnviarLoteRpsI.enviarLote.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.eutil.Token;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsEnvio;

public class EnviarLoteBean 
{
	private Token token;
	private EnviarLoteRpsEnvio envio;
	/**
	 * Starts true, so a batch goes to homologation unless setHomologacao(false) is called first.
	 */
	private boolean homologacao = true;

	public boolean isHomologacao() 
	{
		return homologacao;
	}

	public void setHomologacao(boolean homologacao) 
	{
		this.homologacao = homologacao;
	}

	public EnviarLoteRpsEnvio getEnvio() 
	{
		return envio;
	}

	public void setEnvio(EnviarLoteRpsEnvio envio)
	{
		this.envio = envio;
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
