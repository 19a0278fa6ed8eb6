/*
 * Sends a lot of RPS to a municipal NFS-e web service and then polls until the lot's result can be
 * read back. enviarLote validates the request and adjusts the first RPS. It then authenticates
 * with the token, marshals and signs the envio XML, posts it through NfseStub, and unmarshals the
 * reply. A reply with messages is returned at once. Otherwise getRetorno polls with the protocol,
 * running situation and lot queries through Factory instances picked by the runtime class name,
 * plus consultarLote against this class's own endpoints. The two endpoint addresses given to the
 * constructor are the only state the calls share.
 */
package br.com.selsario.gwnfse.padrao.jalnemex;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwnfse.padrao.Assinadora;
import br.com.selsario.gwnfse.padrao.ConsultarLoteBean;
import br.com.selsario.gwnfse.padrao.ConsultarLoteRpsI;
import br.com.selsario.gwnfse.padrao.ConsultarSituacaoBean;
import br.com.selsario.gwnfse.padrao.ConsultarSituacaoLoteRpsI;
import br.com.selsario.gwnfse.padrao.EnviarLoteBean;
import br.com.selsario.gwnfse.padrao.EnviarLoteRpsI;
import br.com.selsario.gwnfse.padrao.Factory;
import br.com.selsario.gwnfse.padrao.Validadora;
import br.com.selsario.gwnfse.padrao.exception.ValidacaoException;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoPrestador;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcMensagemRetorno;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.EnviarLoteRpsEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Abstract, so a concrete subclass supplies the two endpoint addresses through the public
 * constructor, and its class name decides which Factory instances are used.
 */
public abstract class EnviarLoteRpsJalnemex implements EnviarLoteRpsI {

    /**
     * Private, so subclasses outside this class must call the two-argument constructor.
     */
    private EnviarLoteRpsJalnemex() {
    }
    /**
     * Address handed to NfseStub when the request bean's homologation flag is true; producao is
     * used when it is false.
     */
    private String homologacao;
    private String producao;

    public EnviarLoteRpsJalnemex(String homologacao, String producao) {
        this.homologacao = homologacao;
        this.producao = producao;
    }


    /**
     * Returns one of three shapes: a response holding only the service's first message, the polled
     * lot response with its receipt number set, or a response carrying the exception text from the
     * catch.
     */
    @Override
    public ConsultarLoteRpsResposta enviarLote(EnviarLoteBean enviarLote) throws ValidacaoException {
        EnviarLoteRpsResposta loteRespostaObj = null;
        // This runs before the try, so any exception thrown while building the Validadora reaches
        // the caller instead of becoming a message.
        new Validadora(enviarLote.getEnvio());
        // Created up front so an early return or the catch block has a response object to add
        // messages to.
        ConsultarLoteRpsResposta consultaLoteRpsResposta = new ConsultarLoteRpsResposta();
        try {
            String nome = this.getClass().getName();
            // The lookup key is whatever follows the first "EnviarLoteRps" in the runtime class
            // name, so a subclass named EnviarLoteRps1234567 yields "1234567". A subclass whose
            // name lacks that text makes index 1 fail, and the catch below returns the error as a
            // message.
            String ibge = nome.split("EnviarLoteRps")[1];
            ConsultarSituacaoLoteRpsI consultarSituacaoLoteRpsI = Factory.getInstanciaConsultarSituacaoLoteRpsI(ibge);
            String mun = enviarLote.getEnvio().getLoteRps().getListaRps().getRps().get(0).getInfRps().getTomador().getEndereco().getCodigoMunicipio() + "";
            // Only the first RPS is touched. Its tomador municipality code is cut to its first six
            // characters, so "3550308" becomes "355030". A code shorter than six characters throws
            // here, and the catch below returns it as a message.
            enviarLote.getEnvio().getLoteRps().getListaRps().getRps().get(0).getInfRps().getTomador().getEndereco().setCodigoMunicipio(mun.substring(0, 6));
            // The flag on the request bean chooses the address: true sends to the homologation
            // endpoint.
            NfseStub nfseStub = new NfseStub(enviarLote.isHomologacao() ? homologacao : producao);
            Seguranca seguranca = new Seguranca(enviarLote.getToken());
            // Authentication happens before any XML is built or signed.
            seguranca.autenticar();

            // The ns2 declaration for the XML Signature namespace is removed from the marshalled
            // text before signing. The replace matches only that exact attribute string.
            String dadosMsg = Apoio.marshal(enviarLote.getEnvio(), false, "UTF-8").replace("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
            Assinadora assinadora = new Assinadora(enviarLote.getToken());
            // The signed text replaces the unsigned one, and only the signed version is wrapped
            // and sent.
            dadosMsg = assinadora.assinarEnviarLoteRps(dadosMsg);
            System.out.println("AAAAAAA xmlAssinado: " + dadosMsg);
            EnviarLoteRpsEnvio loteRpsEnvioContainer = new EnviarLoteRpsEnvio();
            loteRpsEnvioContainer.setMensagemXML(dadosMsg);
            br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.EnviarLoteRpsResposta retornoRecepcaoContainer = nfseStub.recepcionarLoteRps(loteRpsEnvioContainer);
            System.out.println(retornoRecepcaoContainer.getEnviarLoteRpsResposta());
            loteRespostaObj = new EnviarLoteRpsResposta();
            // The reply's inner string is XML, unmarshalled here. The cast result replaces the
            // empty instance that was passed in.
            loteRespostaObj = (EnviarLoteRpsResposta) Apoio.unmarshal(loteRespostaObj, retornoRecepcaoContainer.getEnviarLoteRpsResposta());
            // When the service returns any message, only the first message's text is copied. The
            // method returns without a protocol and without polling.
            if(loteRespostaObj.getListaMensagemRetorno().getMensagemRetorno().size()!=0) {
                TcMensagemRetorno msg = new TcMensagemRetorno();
                msg.setMensagem(loteRespostaObj.getListaMensagemRetorno().getMensagemRetorno().get(0).getMensagem());
                consultaLoteRpsResposta.getListaMensagemRetorno().getMensagemRetorno().add(msg);
                return consultaLoteRpsResposta;
            }
            // With no messages, the protocol becomes the receipt used for polling, which can block
            // for about five minutes.
            consultaLoteRpsResposta = this.getRetorno(loteRespostaObj.getProtocolo(), enviarLote.getToken(), enviarLote.isHomologacao(), enviarLote);
            consultaLoteRpsResposta.getRetornoGW().setNumeroRecibo(loteRespostaObj.getProtocolo());
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            // getRetorno gives null when no lot query answered; the failure still comes back here.
            if (consultaLoteRpsResposta == null) {
                consultaLoteRpsResposta = new ConsultarLoteRpsResposta();
            }
            TcMensagemRetorno msg = new TcMensagemRetorno();
            // toString gives the exception class name as well as its message, so the caller sees
            // what kind of failure occurred.
            msg.setMensagem(e.toString());
            consultaLoteRpsResposta.getListaMensagemRetorno().getMensagemRetorno().add(msg);
        }
        return consultaLoteRpsResposta;
    }

    /**
     * Builds the situation and lot queries from the receipt and the lot's CNPJ and municipal
     * registration. It returns the last lot response, which can come from the Factory instance or
     * from consultarLote. If the attempts run out, that value can still be null.
     */
    private ConsultarLoteRpsResposta getRetorno(String numeroRecibo, Token token, boolean isHomologacao, EnviarLoteBean enviarLote) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        ConsultarLoteRpsResposta clrr = null;
        ConsultarSituacaoLoteRpsResposta cslrr = null;
        boolean ok = false;
        int i = 0;

        // The loop sleeps 10 seconds before every query. The counter rises only after a sleep that
        // was not interrupted, so an uninterrupted run makes at most 31 attempts, about 310
        // seconds. The loop stops once the situation is above 2 and the lot response is not null.
        while (!ok && i <= 30) {
            //aguarda 10 segundos antes de cada consulta do lote
            try {
                Thread.sleep(10000);
                i++;
            } catch (InterruptedException ex) {
                System.out.println(ex);
            }
            // Rebuilt on every pass with the same values that doPrestador produces.
            TcIdentificacaoPrestador tcIdentificacaoPrestador = new TcIdentificacaoPrestador();
            tcIdentificacaoPrestador.setCnpj(enviarLote.getEnvio().getLoteRps().getCnpj());
            tcIdentificacaoPrestador.setInscricaoMunicipal(enviarLote.getEnvio().getLoteRps().getInscricaoMunicipal());
            ConsultarLoteRpsEnvio consultarLoteRpsEnvio = new ConsultarLoteRpsEnvio();
            consultarLoteRpsEnvio.setPrestador(tcIdentificacaoPrestador);
            consultarLoteRpsEnvio.setProtocolo(numeroRecibo);
            ConsultarLoteBean consultarLote = new ConsultarLoteBean();
            consultarLote.setHomologacao(isHomologacao);
            consultarLote.setToken(token);
            consultarLote.setEnvio(consultarLoteRpsEnvio);
            String nome = this.getClass().getName();
            String ibge = nome.split("EnviarLoteRps")[1];
            // The Factory lookups use the same class-name suffix as enviarLote and are repeated on
            // each pass. A lookup failure leaves getRetorno as a checked exception.
            ConsultarSituacaoLoteRpsI cslrI = Factory.getInstanciaConsultarSituacaoLoteRpsI(ibge);
            ConsultarLoteRpsI consultarLoteRpsI = Factory.getInstanciaConsultarLoteRpsI(ibge);
            ConsultarSituacaoLoteRpsEnvio cslre = new ConsultarSituacaoLoteRpsEnvio();
            cslre.setPrestador(tcIdentificacaoPrestador);
            cslre.setProtocolo(numeroRecibo);
            ConsultarSituacaoBean csb = new ConsultarSituacaoBean();
            csb.setToken(token);
            csb.setHomologacao(isHomologacao);
            csb.setEnvio(cslre);
            // Both queries run on every pass, before the situation is inspected.
            cslrr = cslrI.consultarSituacaoLote(csb);
            clrr = consultarLoteRpsI.consultarLote(consultarLote);
            if (cslrr != null) {
                // The protocol must be a decimal number: "123456" becomes lot number 123456. Any
                // other text throws a NumberFormatException outside the JAXB try, which ends the
                // polling and lands in enviarLote's catch.
                cslrr.setNumeroLote(new BigInteger(numeroRecibo));
                try {
                    // The JAXB context is built from the package of the situation response and
                    // prints it as indented UTF-8 to standard output. A JAXBException is only
                    // logged, and polling goes on.
                    JAXBContext jaxbCtx = JAXBContext.newInstance(cslrr.getClass().getPackage().getName());
                    Marshaller marshaller = jaxbCtx.createMarshaller();
                    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
                    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                    marshaller.marshal(cslrr, System.out);
                } catch (JAXBException ex) {
                    Logger.getLogger("global").log(Level.SEVERE, null, ex);
                }
                // A situation code above 2 triggers a second lot query through this class's own
                // endpoint. That result replaces the one from the factory instance and, when not
                // null, ends the loop. A response without a situation is polled again.
                if (cslrr.getSituacao() != null && cslrr.getSituacao().compareTo(Byte.valueOf((byte) 2)) > 0) {
                    clrr = this.consultarLote(consultarLote);
                    ok = clrr != null;
                }
            }
        }
        return clrr;
    }

    /**
     * Builds a lot query carrying the receipt as protocol and the prestador from doPrestador.
     * Factory failures are printed and caught, so the query object is returned either way.
     */
    protected ConsultarLoteRpsEnvio doConsultarLoteRpsEnvio(String numeroRecibo, EnviarLoteBean enviarLote) {
        ConsultarLoteRpsEnvio consultarLoteRpsEnvio = new ConsultarLoteRpsEnvio();
        consultarLoteRpsEnvio.setProtocolo(numeroRecibo);
        consultarLoteRpsEnvio.setPrestador(this.doPrestador(enviarLote));
        String nome = this.getClass().getName();
        String ibge = nome.split("EnviarLoteRps")[1];
        ConsultarLoteRpsI consultarLoteRpsI = null;
        try {
            consultarLoteRpsI = Factory.getInstanciaConsultarLoteRpsI(ibge);
        } catch (ClassNotFoundException ex) {
            System.out.println(ex);
        } catch (InstantiationException ex) {
            System.out.println(ex);
        } catch (IllegalAccessException ex) {
            System.out.println(ex);
        }
        return consultarLoteRpsEnvio;
    }

    /**
     * Copies only the CNPJ and municipal registration from the lot into a new prestador
     * identification.
     */
    private TcIdentificacaoPrestador doPrestador(EnviarLoteBean enviarLote) {
        TcIdentificacaoPrestador prestador = new TcIdentificacaoPrestador();
        prestador.setCnpj(enviarLote.getEnvio().getLoteRps().getCnpj());
        prestador.setInscricaoMunicipal(enviarLote.getEnvio().getLoteRps().getInscricaoMunicipal());
        return prestador;
    }

    /**
     * Builds the situation query the same way as doConsultarSituacaoLoteRpsEnvio's lot
     * counterpart. Here, though, Factory failures are thrown to the caller rather than printed.
     */
    protected ConsultarSituacaoLoteRpsEnvio doConsultarSituacaoLoteRpsEnvio(String numeroRecibo, EnviarLoteBean enviarLote) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        ConsultarSituacaoLoteRpsEnvio consultarSituacaoLoteRpsEnvio = new ConsultarSituacaoLoteRpsEnvio();
        consultarSituacaoLoteRpsEnvio.setProtocolo(numeroRecibo);
        consultarSituacaoLoteRpsEnvio.setPrestador(this.doPrestador(enviarLote));
        String nome = this.getClass().getName();
        String ibge = nome.split("EnviarLoteRps")[1];
        ConsultarSituacaoLoteRpsI consultarSituacaoLoteRpsI = null;
        consultarSituacaoLoteRpsI = Factory.getInstanciaConsultarSituacaoLoteRpsI(ibge);
        return consultarSituacaoLoteRpsEnvio;

    }

    /**
     * Posts a lot query to this class's own endpoint, chosen by the bean's homologation flag,
     * after authenticating with the bean's token. Any exception is printed and yields null, which
     * getRetorno treats as not finished.
     */
    public ConsultarLoteRpsResposta consultarLote(ConsultarLoteBean consultarLote) {
        ConsultarLoteRpsResposta loteRespostaObj = null;
        try {
            NfseStub nfseStub = new NfseStub(consultarLote.isHomologacao() ? homologacao : producao);
            Seguranca seguranca = new Seguranca(consultarLote.getToken());
            seguranca.autenticar();
            // Uses the same namespace removal as enviarLote. The resulting text is what goes into
            // the container's message.
            String dadosMsg = Apoio.marshal(consultarLote.getEnvio(), false, "UTF-8").replace("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
            System.out.println("dadosMsg " + dadosMsg);
            new Assinadora(consultarLote.getToken());
            System.out.println("AAAAAAA xmlAssinado: " + dadosMsg);

            br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarLoteRpsEnvio consultarLoteContainer = new br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarLoteRpsEnvio();
            consultarLoteContainer.setMensagemXML(dadosMsg);

            br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarLoteRpsResposta retornoRecepcaoContainer = nfseStub.consultarLoteRps(consultarLoteContainer);
            System.out.println(retornoRecepcaoContainer.getConsultarLoteRpsRpsResposta());
            loteRespostaObj = new ConsultarLoteRpsResposta();
            // The reply's inner XML string is unmarshalled into a lot response, replacing the
            // empty instance passed in.
            loteRespostaObj = (ConsultarLoteRpsResposta) Apoio.unmarshal(loteRespostaObj, retornoRecepcaoContainer.getConsultarLoteRpsRpsResposta());

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        // Null when any step above failed; otherwise the unmarshalled service reply.
        return loteRespostaObj;
    }
}
