/*
 * Holds a single receipt number as a string.
 */
package br.com.selsario.gwnfse.padrao;

public class RetornoGW
{
	private String numeroRecibo;

	public String getNumeroRecibo()
	{
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo)
	{
		this.numeroRecibo = numeroRecibo;
	}
}
