/*
 * Named JAXB type carrying just the CodigoMunicipio of an address.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcEndereco complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcEndereco", propOrder = {
    "codigoMunicipio"
})
public class TcEndereco {

    // Kept as a String, so the code's exact text, leading zeros included, survives a round trip
    // unchanged.
    @XmlElement(name = "CodigoMunicipio")
    protected String codigoMunicipio;

    public String getCodigoMunicipio() {
        return codigoMunicipio;
    }

    public void setCodigoMunicipio(String value) {
        this.codigoMunicipio = value;
    }

}
