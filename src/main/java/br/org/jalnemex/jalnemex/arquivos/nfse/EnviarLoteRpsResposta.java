/*
 * JAXB root for the reply to a lote send: lote number, protocol and messages, in that element
 * order.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigInteger;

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
    "numeroLote",
    "protocolo",
    "listaMensagemRetorno"
})
@XmlRootElement(name = "EnviarLoteRpsResposta")
public class EnviarLoteRpsResposta {

    @XmlElement(name = "NumeroLote")
    protected BigInteger numeroLote;
    @XmlElement(name = "Protocolo")
    protected String protocolo;
    @XmlElement(name = "ListaMensagemRetorno")
    protected ListaMensagemRetorno listaMensagemRetorno;

    // NumeroLote can be set but has no getter, so from Java it is write-only; it is still
    // marshalled.
    public void setNumeroLote(BigInteger value) {
        this.numeroLote = value;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String value) {
        this.protocolo = value;
    }

    // Creates an empty holder on first access and keeps it, so the result is never null and
    // messages added to it stay in the reply.
    public ListaMensagemRetorno getListaMensagemRetorno() {
        if (listaMensagemRetorno == null) {
            listaMensagemRetorno = new ListaMensagemRetorno();
        }
        return this.listaMensagemRetorno;
    }

}
