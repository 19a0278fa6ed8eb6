/*
 * Wraps the InfRps of one RPS for JAXB. There is only a getter, so InfRps is normally filled by
 * JAXB through the field when XML is unmarshalled.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcRps complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcRps", propOrder = {
    "infRps"
})
public class TcRps {

    @XmlElement(name = "InfRps")
    protected TcInfRps infRps;

    public TcInfRps getInfRps() {
        return infRps;
    }

}
