/*
 * Holds one return message of the service: a Codigo and its Mensagem text, bound by JAXB to
 * elements of those names in that order. Both accessors copy values as given, with no checks.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcMensagemRetorno complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcMensagemRetorno", propOrder = {
    "codigo",
    "mensagem"
})
public class TcMensagemRetorno {

    @XmlElement(name = "Codigo")
    protected String codigo;
    @XmlElement(name = "Mensagem")
    protected String mensagem;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String value) {
        this.codigo = value;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String value) {
        this.mensagem = value;
    }

}
