package br.com.selsario.gwnfse.servico.enviarLote;

import br.com.selsario.gwnfse.padrao.jalnemex.EnviarLoteRpsJalnemex;

/**
 * City of IBGE code 1234567. Its two addresses are set here once, as the system properties
 * nfse.1234567.homologacao and nfse.1234567.producao, and the city's other classes read them here.
 */
public class EnviarLoteRps1234567 extends EnviarLoteRpsJalnemex
{
	public EnviarLoteRps1234567()
	{
		super(homologacao(), producao());
	}

	public static String homologacao()
	{
		return System.getProperty("nfse.1234567.homologacao", "https://localhost:8443/homologacao");
	}

	public static String producao()
	{
		return System.getProperty("nfse.1234567.producao", "https://localhost:8443/producao");
	}

	public String getEnderecoHomologacao()
	{
		return homologacao();
	}

	public String getEnderecoProducao()
	{
		return producao();
	}
}
