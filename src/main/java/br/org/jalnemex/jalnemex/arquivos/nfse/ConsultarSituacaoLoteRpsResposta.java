/*
 * JAXB root for a lote status reply: the lote number, a situation code and any returned messages,
 * bound field by field in that order.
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
    "situacao",
    "listaMensagemRetorno"
})
@XmlRootElement(name = "ConsultarSituacaoLoteRpsResposta")
public class ConsultarSituacaoLoteRpsResposta {

    @XmlElement(name = "NumeroLote")
    protected BigInteger numeroLote;
    // Boxed Byte, so an absent Situacao reads as null rather than 0.
    @XmlElement(name = "Situacao")
    protected Byte situacao;
    @XmlElement(name = "ListaMensagemRetorno")
    protected ListaMensagemRetorno listaMensagemRetorno;

    public BigInteger getNumeroLote() {
        return numeroLote;
    }

    public void setNumeroLote(BigInteger value) {
        this.numeroLote = value;
    }

    public Byte getSituacao() {
        return situacao;
    }

    public void setSituacao(Byte value) {
        this.situacao = value;
    }

    // Creates and stores an empty holder on first use, so callers never get null. After this call,
    // a marshal writes an empty ListaMensagemRetorno element even if the reply had none.
    public ListaMensagemRetorno getListaMensagemRetorno() {
        if (listaMensagemRetorno == null) {
            listaMensagemRetorno = new ListaMensagemRetorno();
        }
        return this.listaMensagemRetorno;
    }

}
