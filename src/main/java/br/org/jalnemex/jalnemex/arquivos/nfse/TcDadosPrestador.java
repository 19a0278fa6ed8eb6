/*
 * Named JAXB type for provider data: its identification, then the RazaoSocial text.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcDadosPrestador complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcDadosPrestador", propOrder = {
    "identificacaoPrestador",
    "razaoSocial"
})
public class TcDadosPrestador {

    @XmlElement(name = "IdentificacaoPrestador")
    protected TcIdentificacaoPrestador identificacaoPrestador;
    // RazaoSocial has no accessors; it is filled and written only through JAXB field binding.
    @XmlElement(name = "RazaoSocial")
    protected String razaoSocial;

    // Returns the nested identification object itself, so changes made to it show up in this
    // provider's data.
    public TcIdentificacaoPrestador getIdentificacaoPrestador() {
        return identificacaoPrestador;
    }

    public void setIdentificacaoPrestador(TcIdentificacaoPrestador value) {
        this.identificacaoPrestador = value;
    }

}
