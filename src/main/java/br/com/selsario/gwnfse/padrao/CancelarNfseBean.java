/*
 * Carries what one cancel request needs, namely the Token, the CancelarNfseEnvio payload and the
 * environment flag, all of which CancelarNfseJalnemex reads.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.eutil.Token;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseEnvio;

public class CancelarNfseBean
{
	private Token token;
	
	private CancelarNfseEnvio envio;
	/**
	 * Defaults to false, so a bean left unset goes to the production endpoint.
	 */
	private boolean homologacao;

	public CancelarNfseEnvio getEnvio()
	{
		return envio;
	}

	public void setEnvio(CancelarNfseEnvio envio)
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
