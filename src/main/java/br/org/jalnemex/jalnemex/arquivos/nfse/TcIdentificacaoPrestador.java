/*
 * Named JAXB type for a provider's CNPJ and inscrição municipal, both kept as text.
 * ConsultarLoteRpsEnvio and ConsultarSituacaoLoteRpsEnvio use it as their Prestador, and
 * TcDadosPrestador and TcInfRps nest it.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcIdentificacaoPrestador complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcIdentificacaoPrestador", propOrder = {
    "cnpj",
    "inscricaoMunicipal"
})
public class TcIdentificacaoPrestador {

    // A null field is left out of the XML rather than written empty.
    @XmlElement(name = "Cnpj")
    protected String cnpj;
    @XmlElement(name = "InscricaoMunicipal")
    protected String inscricaoMunicipal;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public void setInscricaoMunicipal(String value) {
        this.inscricaoMunicipal = value;
    }

}
