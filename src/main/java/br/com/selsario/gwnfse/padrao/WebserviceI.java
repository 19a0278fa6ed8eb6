/*
 * Gives each service its homologation and production endpoint addresses.
 */
package br.com.selsario.gwnfse.padrao;

public interface WebserviceI 
{
	public String getEnderecoHomologacao();
	public String getEnderecoProducao();
}
