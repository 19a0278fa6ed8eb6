/*
 * Binds a lote of RPS to XML through JAXB field access. The lote's number, Cnpj and
 * InscricaoMunicipal are written as elements, then ListaRps, in that order, and Id is written as
 * an attribute. ListaRps wraps the repeated Rps elements. The getters return the fields
 * themselves, so changes made through them change this lote.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcLoteRps complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcLoteRps", propOrder = {
    "numeroLote",
    "cnpj",
    "inscricaoMunicipal",
    "listaRps"
})
public class TcLoteRps {

    @XmlElement(name = "NumeroLote")
    protected BigInteger numeroLote;
    @XmlElement(name = "Cnpj")
    protected String cnpj;
    @XmlElement(name = "InscricaoMunicipal")
    protected String inscricaoMunicipal;
    @XmlElement(name = "ListaRps")
    protected ListaRps listaRps;
    // Only JAXB reads or writes this through the field, since the class gives it no getter or
    // setter.
    @XmlAttribute(name = "Id")
    protected String id;

    public BigInteger getNumeroLote() {
        return numeroLote;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public ListaRps getListaRps() {
        return listaRps;
    }

    /**
	 * <p>Classe Java de anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "rps"
	})
     static public class ListaRps {

	    @XmlElement(name = "Rps")
	    protected List<TcRps> rps;

	    // The list is made on first call, so a ListaRps with no Rps still gives an empty list
	    // here, never null.
	    public List<TcRps> getRps() {
	        if (rps == null) {
	            rps = new ArrayList<TcRps>();
	        }
	        return this.rps;
	    }

	}

}
