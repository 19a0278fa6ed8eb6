/*
 * Wraps one InfNfse as the only child element of an NFS-e for JAXB. The accessors pass the object
 * through unchanged, and a null field leaves the element out when marshalled.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcNfse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcNfse", propOrder = {
    "infNfse"
})
public class TcNfse {

    @XmlElement(name = "InfNfse")
    protected TcInfNfse infNfse;

    public TcInfNfse getInfNfse() {
        return infNfse;
    }

    public void setInfNfse(TcInfNfse value) {
        this.infNfse = value;
    }

}
