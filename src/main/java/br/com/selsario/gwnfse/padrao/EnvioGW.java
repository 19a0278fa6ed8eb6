/*
 * Holds batch-level data: the provider, two municipality descriptions, an RPS id, a taxation code
 * as an int and a free-text note. The provider object is created the first time it is read.
 */
package br.com.selsario.gwnfse.padrao;

import br.org.jalnemex.jalnemex.arquivos.nfse.TcDadosPrestador;

public class EnvioGW
{
	private TcDadosPrestador prestador;																						
	private String descricaoMunicipio;
	private String descricaoMunicipioPrestacao;
	private String idRps;
	/**
	 * Being an int, this reads as 0 when it was never set.
	 */
	private int tributacao;
	private String observacao;
	
	public String getObservacao()
	{
		return observacao;
	}
	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}
	public int getTributacao() 
	{
		return tributacao;
	}
	public void setTributacao(int tributacao) 
	{
		this.tributacao = tributacao;
	}
	public String getIdRps() 
	{
		return idRps;
	}
	public void setIdRps(String idRps) 
	{
		this.idRps = idRps;
	}
	public String getDescricaoMunicipioPrestacao() 
	{
		return descricaoMunicipioPrestacao;
	}
	public void setDescricaoMunicipioPrestacao(
			String descricaoMunicipioPrestacao)
	{
		this.descricaoMunicipioPrestacao = descricaoMunicipioPrestacao;
	}
	public String getDescricaoMunicipio() 
	{
		return descricaoMunicipio;
	}
	public void setDescricaoMunicipio(String descricaoMunicipio) 
	{
		this.descricaoMunicipio = descricaoMunicipio;
	}
	/**
	 * Creates an empty TcDadosPrestador on the first call and keeps it, so callers can fill
	 * provider fields through this getter without a null check. After setPrestador(null), the next
	 * call creates a new empty one.
	 */
	public TcDadosPrestador getPrestador()
	{
		if (prestador == null)
			prestador = new TcDadosPrestador();
		return prestador;
	}
	public void setPrestador(TcDadosPrestador prestador)
	{
		this.prestador = prestador;
	}
}
