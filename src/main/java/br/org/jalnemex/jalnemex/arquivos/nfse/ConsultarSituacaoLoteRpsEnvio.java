/*
 * JAXB root for a lote status query, with the same shape as ConsultarLoteRpsEnvio: a provider
 * identification followed by a protocol string.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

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
    "prestador",
    "protocolo"
})
@XmlRootElement(name = "ConsultarSituacaoLoteRpsEnvio")
public class ConsultarSituacaoLoteRpsEnvio {

    // Prestador reuses TcIdentificacaoPrestador, holding CNPJ and inscrição municipal as text.
    @XmlElement(name = "Prestador")
    protected TcIdentificacaoPrestador prestador;
    // Protocolo is kept as text exactly as given; a null value drops the element from the
    // marshalled XML.
    @XmlElement(name = "Protocolo")
    protected String protocolo;

    public TcIdentificacaoPrestador getPrestador() {
        return prestador;
    }

    public void setPrestador(TcIdentificacaoPrestador value) {
        this.prestador = value;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String value) {
        this.protocolo = value;
    }

}
