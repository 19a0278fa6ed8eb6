/*
 * Declares six remote calls, each taking one request object and returning its paired response
 * type, with any transport failure reported as a RemoteException.
 */
package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

import java.rmi.RemoteException;

public interface Nfse {

  ConsultarLoteRpsResposta consultarLoteRps (ConsultarLoteRpsEnvio consultarLoteRpsEnvio) throws RemoteException;

  ConsultarNfseResposta consultarNfse (ConsultarNfseEnvio consultarNfseEnvio) throws RemoteException;

  /**
   * The method name ends in PorRps, while its request and response types are named
   * ConsultarNfseRps.
   */
  ConsultarNfseRpsResposta consultarNfsePorRps (ConsultarNfseRpsEnvio consultarNfseRpsEnvio) throws RemoteException;

  EnviarLoteRpsResposta recepcionarLoteRps (EnviarLoteRpsEnvio enviarLoteRpsEnvio) throws RemoteException;

  /**
   * The response type carries an extra Nfse in its name that the request type lacks.
   */
  ConsultarSituacaoLoteRpsNfseResposta consultarSituacaoLoteRps (ConsultarSituacaoLoteRpsEnvio consultarSituacaoLoteRpsEnvio) throws RemoteException;

  CancelarNfseResposta cancelarNfse (CancelarNfseEnvio cancelarNfseEnvio) throws RemoteException;
}
