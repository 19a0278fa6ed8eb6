/*
 * Checked exception that carries a validation failure message to its caller.
 */
package br.com.selsario.gwnfse.padrao.exception;

public class ValidacaoException extends Exception {

    public ValidacaoException(String mensagem) {
        super(mensagem);
    }
}
