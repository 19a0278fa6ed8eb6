/*
 * Holds a reply's MensagemRetorno entries, bound as repeated child elements.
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
    "mensagemRetorno"
})
@XmlRootElement(name = "ListaMensagemRetorno")
public class ListaMensagemRetorno {

    @XmlElement(name = "MensagemRetorno")
    protected List<TcMensagemRetorno> mensagemRetorno;

    // Returns the live list, created empty on the first call. Additions go straight into the
    // object, and Exemplo treats an empty list as a successful cancel.
    public List<TcMensagemRetorno> getMensagemRetorno() {
        if (mensagemRetorno == null) {
            mensagemRetorno = new ArrayList<TcMensagemRetorno>();
        }
        return this.mensagemRetorno;
    }

}
