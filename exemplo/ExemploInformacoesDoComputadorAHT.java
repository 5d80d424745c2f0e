import br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT.InformacoesDoComputadorAHT;

/**
 * Exemplo da biblioteca: imprime o relatorio com todas as informacoes do computador.
 */
public class ExemploInformacoesDoComputadorAHT {

    public static void main(String[] args) {
        System.out.println(InformacoesDoComputadorAHT.getTodosParametrosDoComputadorConcatenados());
    }
}
