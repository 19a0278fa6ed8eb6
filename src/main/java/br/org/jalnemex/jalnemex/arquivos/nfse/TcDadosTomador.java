/*
 * Named JAXB type for the taker's name and address, bound field by field.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcDadosTomador complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcDadosTomador", propOrder = {
    "razaoSocial",
    "endereco"
})
public class TcDadosTomador {

    @XmlElement(name = "RazaoSocial")
    protected String razaoSocial;
    @XmlElement(name = "Endereco")
    protected TcEndereco endereco;

    // Only the Endereco is exposed to Java; RazaoSocial travels through XML binding alone.
    public TcEndereco getEndereco() {
        return endereco;
    }

}
