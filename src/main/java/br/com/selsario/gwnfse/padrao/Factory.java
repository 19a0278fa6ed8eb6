/*
 * Resolves per-city service implementations by reflection. Each method appends the city code to a
 * fixed class name and instantiates that class through its accessible no-arg constructor.
 */
package br.com.selsario.gwnfse.padrao;

public class Factory 
{
	public static EnviarLoteRpsI getInstanciaEnviarLoteRpsI(String codIbgeCidade) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		// Example: codIbgeCidade "1234" loads
		// br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps1234. A null code builds the name
		// EnviarLoteRpsnull and so throws ClassNotFoundException. A loaded class that does not
		// implement the interface fails the cast with ClassCastException.
		return (EnviarLoteRpsI) Class.forName("br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps" + codIbgeCidade).newInstance();
	}

	public static ConsultarSituacaoLoteRpsI getInstanciaConsultarSituacaoLoteRpsI(String codIbgeCidade) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		return (ConsultarSituacaoLoteRpsI) Class.forName("br.com.selsario.gwnfse.servico.consultarsituacaolote.ConsultarSituacaoLoteRps" + codIbgeCidade).newInstance();
	}

	public static ConsultarLoteRpsI getInstanciaConsultarLoteRpsI(String codIbgeCidade) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		return (ConsultarLoteRpsI) Class.forName("br.com.selsario.gwnfse.servico.consultarlote.ConsultarLoteRps" + codIbgeCidade).newInstance();
	}

	public static EnviarLoteRpsI getInstanciaEnviarLote(String codIbgeCidade) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		// Builds the same class name as getInstanciaEnviarLoteRpsI and returns a new instance of
		// that class.
		return (EnviarLoteRpsI) Class.forName("br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps" + codIbgeCidade).newInstance();
	}
	
	public static CancelarNfseI getInstanciaCancelarNfseI(String codIbgeCidade) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		return (CancelarNfseI) Class.forName("br.com.selsario.gwnfse.servico.cancelarnfse.CancelarNfse" + codIbgeCidade).newInstance();
	}
}
