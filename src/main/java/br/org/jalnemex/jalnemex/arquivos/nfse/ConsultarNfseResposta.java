/*
 * JAXB-mapped root element with an optional list of compiled NFS-e records followed by an optional
 * list of return messages. Both outer fields stay null until they are unmarshalled or set. Only
 * the inner CompNfse list is created on demand.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listaNfse",
    "listaMensagemRetorno"
})
@XmlRootElement(name = "ConsultarNfseResposta")
public class ConsultarNfseResposta {

    @XmlElement(name = "ListaNfse")
    protected ListaNfse listaNfse;
    @XmlElement(name = "ListaMensagemRetorno")
    protected ListaMensagemRetorno listaMensagemRetorno;

    public ListaNfse getListaNfse() {
        return listaNfse;
    }

    public void setListaNfse(ListaNfse value) {
        this.listaNfse = value;
    }

    // Returns null when no ListaMensagemRetorno was read or set, because it is not created on
    // demand.
    public ListaMensagemRetorno getListaMensagemRetorno() {
        return listaMensagemRetorno;
    }

    public void setListaMensagemRetorno(ListaMensagemRetorno value) {
        this.listaMensagemRetorno = value;
    }

	/**
	 * <p>Classe Java de anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "compNfse"
	})
     static public class ListaNfse {

	    @XmlElement(name = "CompNfse")
	    protected List<TcCompNfse> compNfse;

	    // Creates the list on first call and returns it live, and with no setter, adding to it is
	    // the only way to fill it.
	    public List<TcCompNfse> getCompNfse() {
	        if (compNfse == null) {
	            compNfse = new ArrayList<TcCompNfse>();
	        }
	        return this.compNfse;
	    }

	}

}
