/*
 * Binds the ValorServicos element to a BigDecimal through JAXB field access. The class declares no
 * getter or setter, so the value is reached only through the field.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcValores complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcValores", propOrder = {
    "valorServicos"
})
public class TcValores {

    @XmlElement(name = "ValorServicos")
    protected BigDecimal valorServicos;

}
