/*
 * JAXB-mapped root element that holds an optional list of compiled NFS-e records, followed by a
 * list of return messages, in that XML order. A RetornoGW object travels alongside it but is kept
 * out of XML binding. The message list, the RetornoGW and the inner CompNfse list are created on
 * their first get, so callers can fill them without null checks. listaNfse stays null until it is
 * unmarshalled or set.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import br.com.selsario.gwnfse.padrao.RetornoGW;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listaNfse",
    "listaMensagemRetorno"
})
@XmlRootElement(name = "ConsultarLoteRpsResposta")
public class ConsultarLoteRpsResposta {

    @XmlElement(name = "ListaNfse")
    protected ListaNfse listaNfse;
    @XmlElement(name = "ListaMensagemRetorno")
    protected ListaMensagemRetorno listaMensagemRetorno;
    // Not read from or written to XML; it exists only on the Java side.
    @XmlTransient
    protected RetornoGW retornoGW;

    // Returns null when no ListaNfse was read or set, because unlike the other getters it does not
    // create one.
    public ListaNfse getListaNfse() {
        return listaNfse;
    }

    public void setListaNfse(ListaNfse value) {
        this.listaNfse = value;
    }

    public ListaMensagemRetorno getListaMensagemRetorno() {
        if (listaMensagemRetorno == null) {
            listaMensagemRetorno = new ListaMensagemRetorno();
        }
        return this.listaMensagemRetorno;
    }

    public void setListaMensagemRetorno(ListaMensagemRetorno value) {
        this.listaMensagemRetorno = value;
    }

    public RetornoGW getRetornoGW() {
    	// Created on first access, so repeated calls share one instance.
    	if (retornoGW == null)
    		retornoGW = new RetornoGW();
    	
		return retornoGW;
	}

	public void setRetornoGW(RetornoGW retornoGW) {
		this.retornoGW = retornoGW;
	}

    /**
	 * <p>Classe Java de anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "compNfse"
	})
     static public class ListaNfse {

	    @XmlElement(name = "CompNfse", required = true)
	    protected List<TcCompNfse> compNfse;

	    // Returns the live list, so entries added here are what gets marshalled; there is no
	    // setter.
	    public List<TcCompNfse> getCompNfse() {
	        if (compNfse == null) {
	            compNfse = new ArrayList<TcCompNfse>();
	        }
	        return this.compNfse;
	    }

	}

}
