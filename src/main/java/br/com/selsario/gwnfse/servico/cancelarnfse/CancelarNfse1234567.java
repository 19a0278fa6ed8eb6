package br.com.selsario.gwnfse.servico.cancelarnfse;

import br.com.selsario.gwnfse.padrao.jalnemex.CancelarNfseJalnemex;
import br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps1234567;

/**
 * City of IBGE code 1234567; its addresses are the settings read by EnviarLoteRps1234567.
 */
public class CancelarNfse1234567 extends CancelarNfseJalnemex
{
	public CancelarNfse1234567()
	{
		super(EnviarLoteRps1234567.homologacao(), EnviarLoteRps1234567.producao());
	}

	public String getEnderecoHomologacao()
	{
		return EnviarLoteRps1234567.homologacao();
	}

	public String getEnderecoProducao()
	{
		return EnviarLoteRps1234567.producao();
	}
}
