/*
 * Named JAXB type for service data, with Valores, CodigoCnae and Discriminacao elements in that
 * order.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcDadosServico complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcDadosServico", propOrder = {
    "valores",
    "codigoCnae",
    "discriminacao"
})
public class TcDadosServico {

    @XmlElement(name = "Valores")
    protected TcValores valores;
    // Boxed Integer: null when CodigoCnae is absent, and then omitted on marshal; only this field
    // has accessors.
    @XmlElement(name = "CodigoCnae")
    protected Integer codigoCnae;
    @XmlElement(name = "Discriminacao")
    protected String discriminacao;

    public Integer getCodigoCnae() {
        return codigoCnae;
    }

    public void setCodigoCnae(Integer value) {
        this.codigoCnae = value;
    }

}
