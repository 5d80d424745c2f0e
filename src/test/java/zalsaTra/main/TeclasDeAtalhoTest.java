/*
 * Drives the program's global shortcut keys with java.awt.Robot against a small Swing window and
 * checks that the copy slot, the copy list and the form list react. Setup reuses the main test's
 * first start, saves one form entry and raises the delay between form-fill commands to 300 ms by
 * appending to the config file and rereading it. Each test opens a fresh window whose first field
 * has focus, presses keys like a person and polls until the expected text shows up; windows are
 * closed after each test.
 */
package zalsaTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import zalsaTra.configs.ConfiguracoesAHT;

/**
 * Jobs P7 a P9: as teclas de atalho globais, registradas pelo inicio do programa, sobre uma janela de texto.
 */
public class TeclasDeAtalhoTest {

	/**
	 * Set on the event thread and read from polling lambdas.
	 */
	static JTextField campo1;
	static JTextField campo2;

	@BeforeClass
	public static void inicio() throws Exception {
		// The program is started once for the whole class, from empty folders.
		new ZalsaTraPrincipalMainTest().primeiroInicio();
		// The escaped \t becomes a tab in the loaded value, which moves the fill from the first
		// field to the second.
		ConfiguracoesAHT.salvaFormularios("login=fulano\\tsenha123\n");
		// Espera entre os comandos maior que a padrao, para a maquina lenta de testes
		Files.write(ConfiguracoesAHT.fileConfig.toPath(), "milissegundosEntreComandosDoPreecheFormulario=300\n".getBytes(), StandardOpenOption.APPEND);
		// The appended key takes effect only after this reread.
		ConfiguracoesAHT.leNovamenteMilissegundosEntreComandosDoPreecheFormularioDoArquivo();
	}

	// Uma janela com dois campos de texto, o primeiro com o foco
	static void abreJanela(String textoSelecionado) throws Exception {
		// Earlier windows are disposed first so focus can settle on this one.
		EventQueue.invokeAndWait(() -> {
			for (Window janela : Window.getWindows()) {
				janela.dispose();
			}
			JFrame frame = new JFrame("janela de texto");
			frame.setLayout(new GridLayout(2, 1));
			campo1 = new JTextField(textoSelecionado, 30);
			campo2 = new JTextField(30);
			frame.add(campo1);
			frame.add(campo2);
			frame.pack();
			frame.setLocation(200, 200);
			frame.setVisible(true);
			// The text is selected so that Ctrl plus a number has something to copy.
			campo1.selectAll();
			campo1.requestFocus();
		});
		// requestFocus is asynchronous, so the test waits until the field really owns the focus.
		ZalsaTraPrincipalMainTest.espera(() -> campo1.isFocusOwner());
	}

	// Aperta as teclas juntas e as segura um pouco, como uma pessoa
	static void tecla(int... teclas) throws Exception {
		Robot robot = new Robot();
		for (int tecla : teclas) {
			robot.keyPress(tecla);
		}
		robot.delay(100);
		// Keys are released in reverse order, so modifiers stay down until the last key is up.
		for (int i = teclas.length - 1; i >= 0; i--) {
			robot.keyRelease(teclas[i]);
		}
		// waitForIdle lets the key events reach the queue before the test goes on.
		robot.waitForIdle();
	}

	static void esperaListaComFoco() throws Exception {
		JDialog lista = ZalsaTraPrincipalMainTest.esperaDialogo("GerenciadorDeCopiaColaAHT");
		// The list must hold focus before arrows and Enter are sent, or they would reach the text
		// field.
		ZalsaTraPrincipalMainTest.espera(lista::isFocused);
	}

	@After
	public void fecha() throws Exception {
		new ZalsaTraPrincipalMainTest().fechaJanelas();
	}

	@Test
	public void ctrlNumeroCopiaParaOCopiado() throws Exception {
		abreJanela("texto selecionado");
		tecla(KeyEvent.VK_CONTROL, KeyEvent.VK_3);
		// Ctrl+3 stores the selection in slot 3, and the Mover para menu relabels its [3] item
		// with it.
		ZalsaTraPrincipalMainTest.espera(() -> "texto selecionado".equals(ZalsaTraPrincipalMain.vetorStringCopiados[3]));
		assertEquals("[3] texto selecionado", ZalsaTraPrincipalMainTest.item((java.awt.Menu) ZalsaTraPrincipalMainTest.item("Mover para"), "[3]").getLabel());
	}

	@Test
	public void ctrlAspasColaOCopiadoEscolhido() throws Exception {
		ZalsaTraPrincipalMain.vetorStringCopiados[2] = "texto do [2]";
		abreJanela("");
		tecla(KeyEvent.VK_CONTROL, KeyEvent.VK_QUOTE);
		esperaListaComFoco();
		// Two down presses and Enter pick the entry set in slot 2, whose text is then pasted into
		// the focused field.
		tecla(KeyEvent.VK_DOWN);
		tecla(KeyEvent.VK_DOWN);
		tecla(KeyEvent.VK_ENTER);
		ZalsaTraPrincipalMainTest.espera(() -> "texto do [2]".equals(campo1.getText()));
	}

	@Test
	public void ctrlShiftAspasPreencheOFormulario() throws Exception {
		abreJanela("");
		tecla(KeyEvent.VK_CONTROL, KeyEvent.VK_SHIFT, KeyEvent.VK_QUOTE);
		esperaListaComFoco();
		tecla(KeyEvent.VK_ENTER);
		ZalsaTraPrincipalMainTest.espera(() -> "fulano".equals(campo1.getText()) && "senha123".equals(campo2.getText()));
	}

	@Test
	public void atalhoDesligadoNaoMostraNada() throws Exception {
		// With the checkbox off the shortcut must show nothing: after a one-second wait no visible
		// JDialog may exist, and the checkbox is turned back on in finally for other tests.
		ZalsaTraPrincipalMainTest.muda(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados, false);
		try {
			abreJanela("");
			tecla(KeyEvent.VK_CONTROL, KeyEvent.VK_QUOTE);
			Thread.sleep(1000);
			EventQueue.invokeAndWait(() -> {
				for (Window janela : Window.getWindows()) {
					assertFalse(janela instanceof JDialog && janela.isShowing());
				}
			});
		} finally {
			ZalsaTraPrincipalMainTest.muda(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados, true);
		}
	}
}
