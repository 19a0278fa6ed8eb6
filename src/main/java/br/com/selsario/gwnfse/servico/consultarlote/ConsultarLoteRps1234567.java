/*
 * Sets up this city's lote query with the two addresses EnviarLoteRps1234567 reads from system
 * properties.
 */
package br.com.selsario.gwnfse.servico.consultarlote;

import br.com.selsario.gwnfse.padrao.jalnemex.ConsultarLoteRpsJalnemex;
import br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps1234567;

/**
 * City of IBGE code 1234567; its addresses are the settings read by EnviarLoteRps1234567.
 */
public class ConsultarLoteRps1234567 extends ConsultarLoteRpsJalnemex
{
	public ConsultarLoteRps1234567()
	{
		super(EnviarLoteRps1234567.homologacao(), EnviarLoteRps1234567.producao());
	}

	/**
	 * Reads the property again on each call, so it can differ from what the constructor passed if
	 * the property changed in between.
	 */
	public String getEnderecoHomologacao()
	{
		return EnviarLoteRps1234567.homologacao();
	}

	public String getEnderecoProducao()
	{
		return EnviarLoteRps1234567.producao();
	}
}
