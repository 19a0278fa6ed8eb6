/*
 * Named JAXB type naming an RPS by Numero, Serie and Tipo. It offers getters only, so its values
 * come from unmarshalling.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcIdentificacaoRps complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcIdentificacaoRps", propOrder = {
    "numero",
    "serie",
    "tipo"
})
public class TcIdentificacaoRps {

    @XmlElement(name = "Numero")
    protected BigInteger numero;
    @XmlElement(name = "Serie")
    protected String serie;
    // Primitive byte: an absent Tipo reads as 0, and the element is written on every marshal
    // because it cannot be null.
    @XmlElement(name = "Tipo")
    protected byte tipo;

    public BigInteger getNumero() {
        return numero;
    }

    public String getSerie() {
        return serie;
    }

    public byte getTipo() {
        return tipo;
    }

}
