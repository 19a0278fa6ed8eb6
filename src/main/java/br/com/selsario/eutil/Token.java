package br.com.selsario.eutil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * The caller's digital certificate: a PKCS12 file and its password.
 */
public class Token
{
	private String arquivo;
	private String senha;

	public Token(String arquivo, String senha)
	{
		this.arquivo = arquivo;
		this.senha = senha;
	}

	/**
	 * Loads the file on each call; a wrong file or password throws.
	 */
	public KeyStore getKeyStore() throws GeneralSecurityException, IOException
	{
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream entrada = new FileInputStream(arquivo))
		{
			keyStore.load(entrada, senha.toCharArray());
		}
		return keyStore;
	}

	public String getSenha()
	{
		return senha;
	}
}
