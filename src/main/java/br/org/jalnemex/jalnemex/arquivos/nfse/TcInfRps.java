/*
 * Named JAXB type for one RPS's content: identification, issue time, NaturezaOperacao, service,
 * provider and taker, in that element order, plus an Id attribute. Most fields are readable from
 * Java, while only DataEmissao and NaturezaOperacao can be set.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de tcInfRps complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcInfRps", propOrder = {
    "identificacaoRps",
    "dataEmissao",
    "naturezaOperacao",
    "servico",
    "prestador",
    "tomador"
})
public class TcInfRps {

    @XmlElement(name = "IdentificacaoRps")
    protected TcIdentificacaoRps identificacaoRps;
    @XmlElement(name = "DataEmissao")
    protected XMLGregorianCalendar dataEmissao;
    // Primitive byte, so an absent NaturezaOperacao reads as 0 and is always marshalled.
    @XmlElement(name = "NaturezaOperacao")
    protected byte naturezaOperacao;
    @XmlElement(name = "Servico")
    protected TcDadosServico servico;
    @XmlElement(name = "Prestador")
    protected TcIdentificacaoPrestador prestador;
    @XmlElement(name = "Tomador")
    protected TcDadosTomador tomador;
    // When this is marshalled as an InfRps element, Assinadora references it as # plus this value.
    // An element without Id makes the signing throw.
    @XmlAttribute(name = "Id")
    protected String id;

    public TcIdentificacaoRps getIdentificacaoRps() {
        return identificacaoRps;
    }

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public byte getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(byte value) {
        this.naturezaOperacao = value;
    }

    // Servico, Prestador and Tomador have getters only, so from Java they can be read or changed
    // in place but not replaced.
    public TcDadosServico getServico() {
        return servico;
    }

    public TcIdentificacaoPrestador getPrestador() {
        return prestador;
    }

    public TcDadosTomador getTomador() {
        return tomador;
    }

}
