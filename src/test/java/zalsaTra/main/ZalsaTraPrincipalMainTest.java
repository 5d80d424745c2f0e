/*
 * Runs the program's main from empty working and home folders and checks its tray menu, log,
 * config, defaults and form files, help dialog, clipboard handling, start menu shortcuts and files
 * unpacked from the jar. Each test first deletes those files and restarts, and afterwards disposes
 * every window; TeclasDeAtalhoTest reuses these steps and the static helpers. reinicia removes
 * tray icons before calling main again, so a restart does not leave an extra icon behind. The
 * helpers find menu items by label prefix, send action and item events straight to menu items, and
 * poll conditions while flushing the event queue between tries.
 */
package zalsaTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zalsaTra.configs.ConfiguracoesAHT;
import zalsaTra.core.CopiaColaPreencheAHT;

/**
 * Jobs P1 a P6, P10 e P11: o inicio do programa (main) numa pasta de trabalho vazia, sob Xvfb com bandeja (trayer).
 */
public class ZalsaTraPrincipalMainTest {

	/**
	 * Start menu programs folder under the user home, where the shortcut checks look.
	 */
	static final File pastaProgramas = new File(System.getProperty("user.home"), "AppData/Roaming/Microsoft/Windows/Start Menu/Programs");

	// Cada teste comeca num primeiro inicio, com a pasta de trabalho e a pasta do usuario vazias
	@Before
	public void primeiroInicio() throws Exception {
		// The user home is in the list too, so shortcuts from earlier starts are removed along
		// with the working files.
		for (String nome : new String[] {"systemTrayAHT.cfg", "valoresDefaultsConfiguraveis.properties", "formularios.properties", "log_de_execucao.log", "AHT.ico", "exe", System.getProperty("user.home")}) {
			if (new File(nome).exists()) {
				// Files.walk lists a folder before its contents; sorting in reverse puts children
				// first, so each folder is already empty when it is deleted.
				try (Stream<Path> caminhos = Files.walk(new File(nome).toPath())) {
					caminhos.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
		}
		reinicia();
	}

	@After
	public void fechaJanelas() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window janela : Window.getWindows()) {
				janela.dispose();
			}
		});
	}

	// Um novo inicio do programa, como depois de "Sair"
	static void reinicia() throws Exception {
		// Icons from the previous start are removed so the count check sees only the new one.
		for (TrayIcon icone : SystemTray.getSystemTray().getTrayIcons()) {
			SystemTray.getSystemTray().remove(icone);
		}
		ZalsaTraPrincipalMain.main(new String[0]);
		// Running an empty task and waiting for it flushes the events main has queued.
		EventQueue.invokeAndWait(() -> {});
	}

	/**
	 * Returns the first item whose label starts with the prefix and fails the test when none does,
	 * so a bare call asserts that the item exists.
	 */
	static MenuItem item(Menu menu, String inicioDoLabel) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i).getLabel().startsWith(inicioDoLabel)) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("Sem item " + inicioDoLabel);
	}

	static MenuItem item(String inicioDoLabel) {
		return item(ZalsaTraPrincipalMain.trayIcon.getPopupMenu(), inicioDoLabel);
	}

	static void clica(MenuItem item) {
		// Dispatching the event runs the item's listeners directly, without opening the tray menu.
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
	}

	static void muda(CheckboxMenuItem checkbox, boolean estado) {
		// setState alone fires no item listeners, so an item event with the matching selected or
		// deselected state is sent by hand.
		checkbox.setState(estado);
		checkbox.dispatchEvent(new ItemEvent(checkbox, ItemEvent.ITEM_STATE_CHANGED, checkbox.getLabel(), estado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void espera(BooleanSupplier condicao) throws Exception {
		// Up to 50 tries 100 ms apart, about 5 s in all, flushing the event queue before each
		// sleep; the final assert fails the test if the condition never holds.
		for (int tentativa = 0; tentativa < 50 && !condicao.getAsBoolean(); tentativa++) {
			EventQueue.invokeAndWait(() -> {});
			Thread.sleep(100);
		}
		assertTrue(condicao.getAsBoolean());
	}

	static JDialog esperaDialogo(String titulo) throws Exception {
		// A one-slot array lets the lambda hand back the dialog; when several showing dialogs
		// match, the last one found wins.
		JDialog[] dialogo = new JDialog[1];
		espera(() -> {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing() && ((JDialog) janela).getTitle().startsWith(titulo)) {
					dialogo[0] = (JDialog) janela;
				}
			}
			return dialogo[0] != null;
		});
		return dialogo[0];
	}

	static Properties le(String arquivo) throws Exception {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(arquivo)) {
			properties.load(in);
		}
		return properties;
	}

	@Test
	public void inicioMostraIconeComMenuEGravaOLog() throws Exception {
		TrayIcon[] icones = SystemTray.getSystemTray().getTrayIcons();
		// Exactly one tray icon, and the first popup item is the copy-by-number checkbox.
		assertEquals(1, icones.length);
		PopupMenu menu = icones[0].getPopupMenu();
		assertEquals(ZalsaTraPrincipalMain.checkbox1CtrlNumeroCopiar, menu.getItem(0));
		assertEquals(10, ((Menu) item("Mover para")).getItemCount());
		item("Salvar copiados como defaults");
		item("Sair");

		// Text printed to standard output must show up in the execution log file.
		System.out.println("linha do teste do log");
		assertTrue(new String(Files.readAllBytes(ConfiguracoesAHT.fileLogDeExecucao.toPath())).contains("linha do teste do log"));
	}

	@Test
	public void configsCriadasLidasESalvasACadaMudanca() throws Exception {
		Properties configs = le("systemTrayAHT.cfg");
		// A first start writes 16 keys, with 50 ms between form commands.
		assertEquals(16, configs.size());
		assertEquals("50", configs.getProperty("milissegundosEntreComandosDoPreecheFormulario"));
		assertTrue(ZalsaTraPrincipalMain.checkbox15CtrlShiftF12MostraFormularios.getState());

		// Changing these static fields writes nothing by itself; the checkbox change triggers a
		// save that also carries their current values.
		ConfiguracoesAHT.milissegundosEntreComandosDoPreecheFormulario = 200;
		ConfiguracoesAHT.DEBUG_MODE = true;
		muda(ZalsaTraPrincipalMain.checkbox14CtrlF12MostraCopiados, false);
		configs = le("systemTrayAHT.cfg");
		assertEquals("false", configs.getProperty("checkbox14CtrlF12MostraCopiados"));
		assertEquals("200", configs.getProperty("milissegundosEntreComandosDoPreecheFormulario"));
		assertEquals("true", configs.getProperty("DEBUG_MODE"));

		reinicia();
		assertFalse(ZalsaTraPrincipalMain.checkbox14CtrlF12MostraCopiados.getState());
		assertTrue(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados.getState());
		assertEquals(200, ConfiguracoesAHT.milissegundosEntreComandosDoPreecheFormulario);
		assertTrue(ConfiguracoesAHT.DEBUG_MODE);

		// Um arquivo sem a chave do tempo entre comandos a recebe no proximo inicio
		Files.write(ConfiguracoesAHT.fileConfig.toPath(), "checkbox1CtrlNumeroCopiar=true\n".getBytes());
		reinicia();
		assertEquals("50", le("systemTrayAHT.cfg").getProperty("milissegundosEntreComandosDoPreecheFormulario"));
	}

	@Test
	public void configsComValoresInvalidos() throws Exception {
		// Each odd value pins a reading rule: 30ms falls back to 50, DEBUG_MODE=0 still leaves
		// true, "TRUE " with case and trailing space counts as true, sim counts as false, and a
		// key missing from the file turns its checkbox off.
		Files.write(new File("systemTrayAHT.cfg").toPath(), "milissegundosEntreComandosDoPreecheFormulario=30ms\nDEBUG_MODE=0\ncheckbox1CtrlNumeroCopiar=TRUE \ncheckbox7CtrlUmCopia1=sim\n".getBytes());
		ConfiguracoesAHT.leArquivoDeConfigs();
		assertEquals(50, ConfiguracoesAHT.milissegundosEntreComandosDoPreecheFormulario);
		assertTrue(ConfiguracoesAHT.DEBUG_MODE);
		assertTrue(ZalsaTraPrincipalMain.checkbox1CtrlNumeroCopiar.getState());
		assertFalse(ZalsaTraPrincipalMain.checkbox7CtrlUmCopia1.getState());
		assertFalse(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados.getState());
		// DEBUG_MODE is static, so it is reset by hand before later tests.
		ConfiguracoesAHT.DEBUG_MODE = false;
	}

	@Test
	public void defaultsCriadosComHelpESalvosDoMenu() throws Exception {
		Properties defaults = le("valoresDefaultsConfiguraveis.properties");
		// A first start writes ten slots, [0] to [9], all empty, and also opens the help dialog.
		assertEquals(10, defaults.size());
		assertEquals("", defaults.getProperty("[9]"));
		assertTrue(new String(Files.readAllBytes(ConfiguracoesAHT.fileDefaults.toPath())).startsWith("#GerenciadorDeCopiaColaAHT - Valores defaults"));
		// The help is closed so it cannot match later dialog searches.
		esperaDialogo("GerenciadorDeCopiaColaAHT - Ajuda").dispose();

		ZalsaTraPrincipalMain.vetorStringCopiados[3] = "texto do [3]";
		clica(item("Salvar copiados como defaults"));
		// The slot is cleared after saving, so after the restart its value can only come from the
		// defaults file.
		ZalsaTraPrincipalMain.vetorStringCopiados[3] = "";
		reinicia();
		assertEquals("texto do [3]", ZalsaTraPrincipalMain.vetorStringCopiados[3]);
		assertEquals("[3] texto do [3]", ((Menu) item("Mover para")).getItem(3).getLabel());
	}

	@Test
	public void defaultsSemAlgumCopiadoLidosVazios() throws Exception {
		Files.write(ConfiguracoesAHT.fileDefaults.toPath(), "[0]=zero\n".getBytes());
		// An existing file is read rather than recreated; slots missing from it become empty
		// strings and their menu labels show only the index.
		ConfiguracoesAHT.criaArquivoDefaultsSeNaoExistirAinda();
		assertEquals("zero", ZalsaTraPrincipalMain.vetorStringCopiados[0]);
		assertEquals("", ZalsaTraPrincipalMain.vetorStringCopiados[5]);
		assertEquals("[5] ", ((Menu) item("Mover para")).getItem(5).getLabel());

		// Uma pasta do Windows escrita a mao (escape unicode malformado) nao derruba o inicio
		Files.write(ConfiguracoesAHT.fileDefaults.toPath(), "[0]=C:\\users\\fulano\n".getBytes());
		// Properties.load rejects the malformed escape, and slot 0 keeps its earlier value instead
		// of being cleared.
		ConfiguracoesAHT.criaArquivoDefaultsSeNaoExistirAinda();
		assertEquals("zero", ZalsaTraPrincipalMain.vetorStringCopiados[0]);
	}

	@Test
	public void ajudaDoMenu() throws Exception {
		esperaDialogo("GerenciadorDeCopiaColaAHT - Ajuda").dispose();
		clica(item("Ajuda"));
		JDialog ajuda = esperaDialogo("GerenciadorDeCopiaColaAHT - Ajuda");
		// The help window is not modal, so it does not block the rest of the program.
		assertFalse(ajuda.isModal());
		ajuda.dispose();
	}

	@Test
	public void formulariosEditadosDoMenuELidosNoInicio() throws Exception {
		// Posted with invokeLater so this thread stays free to wait for the editor even if the
		// click blocks the event thread.
		EventQueue.invokeLater(() -> clica(item("Editar formularios")));
		JDialog editor = esperaDialogo("GerenciadorDeCopiaColaAHT - Formularios");
		// Setting the text and clicking OK both run on the event thread.
		EventQueue.invokeAndWait(() -> {
			((JTextArea) componente(editor, JTextArea.class, null)).setText("login=fulano\\tsenha123\nbusca=termo\n");
			((JButton) componente(editor, JButton.class, "OK")).doClick();
		});
		espera(() -> ConfiguracoesAHT.fileFormulariosProperties.exists());
		// The editor text is saved byte for byte, escape included.
		assertEquals("login=fulano\\tsenha123\nbusca=termo\n", new String(Files.readAllBytes(ConfiguracoesAHT.fileFormulariosProperties.toPath())));

		// The array is emptied so the check after restart proves the file was read at start.
		CopiaColaPreencheAHT.vetorStringFormularios = new String[0];
		reinicia();
		// Names come back as busca,login, not in the order the file lists them, and the loaded
		// value has a real tab.
		assertEquals("busca,login", String.join(",", CopiaColaPreencheAHT.vetorStringFormularios));
		assertEquals("fulano\tsenha123", CopiaColaPreencheAHT.propertiesFormularios.getProperty("login"));

		// Uma pasta do Windows escrita a mao (escape unicode malformado) nao derruba o inicio
		Files.write(ConfiguracoesAHT.fileFormulariosProperties.toPath(), "login=fulano\npasta=C:\\users\\fulano\n".getBytes());
		// After the malformed line the result holds login only, and no exception escapes.
		CopiaColaPreencheAHT.preencheVetorStringFormularios();
		assertEquals("login", String.join(",", CopiaColaPreencheAHT.vetorStringFormularios));
	}

	/**
	 * Depth-first search for the first component of the given class; when text is given the child
	 * is cast to JButton for the comparison, so pass text only when looking for buttons.
	 */
	static java.awt.Component componente(java.awt.Container container, Class<?> classe, String texto) {
		for (java.awt.Component filho : container.getComponents()) {
			if (classe.isInstance(filho) && (texto == null || texto.equals(((JButton) filho).getText()))) {
				return filho;
			}
			if (filho instanceof java.awt.Container) {
				java.awt.Component achado = componente((java.awt.Container) filho, classe, texto);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	@Test
	public void moverParaPoeOTextoDaAreaDeTransferenciaNoCopiado() throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("copiado pelo menu"), null);
		// Clicking item 6 of Mover para copies the clipboard text into slot 6 and relabels that
		// item.
		clica(((Menu) item("Mover para")).getItem(6));
		assertEquals("copiado pelo menu", ZalsaTraPrincipalMain.vetorStringCopiados[6]);
		assertEquals("[6] copiado pelo menu", ((Menu) item("Mover para")).getItem(6).getLabel());
	}

	@Test
	public void atalhosDoMenuIniciar() throws Exception {
		// Paths are built with backslashes, matching the folder and name strings the shortcut
		// saving joins as given.
		File atalhoStartup = new File(pastaProgramas.getPath() + "\\Startup\\GerenciadorDeCopiaColaAHT.lnk");
		assertTrue(new File(pastaProgramas.getPath() + "\\GerenciadorDeCopiaColaAHT.lnk").exists());
		assertTrue(atalhoStartup.exists());
		assertTrue(new String(Files.readAllBytes(atalhoStartup.toPath())).contains("GerenciadorDeCopiaColaAHT.exe"));

		// Turning the checkbox off deletes the startup shortcut and creates none under
		// Inicializar; turning it back on recreates it.
		muda(ZalsaTraPrincipalMain.checkbox17InicializarComOWindows, false);
		assertFalse(atalhoStartup.exists());
		assertFalse(new File(pastaProgramas.getPath() + "\\Inicializar\\GerenciadorDeCopiaColaAHT.lnk").exists());
		muda(ZalsaTraPrincipalMain.checkbox17InicializarComOWindows, true);
		assertTrue(atalhoStartup.exists());
	}

	@Test
	public void executaveisCopiadosDoJar() throws Exception {
		// A default start unpacks 20 files into exe plus the icon, and copia.exe is not among
		// them.
		assertEquals(20, new File("exe").list().length);
		assertTrue(new File("exe/SCROLLLOCK_ON.exe").exists());
		assertTrue(new File("AHT.ico").exists());
		assertFalse(new File("exe/copia.exe").exists());

		// The setting goes back to ROBOT in finally so later tests start from the default.
		ConfiguracoesAHT.USAR_ROBOT_OU_AUTOIT = ZalsaTraPrincipalMain.UsarRobotOuAutoIt.AUTOIT;
		try {
			reinicia();
		} finally {
			ConfiguracoesAHT.USAR_ROBOT_OU_AUTOIT = ZalsaTraPrincipalMain.UsarRobotOuAutoIt.ROBOT;
		}
		assertTrue(new File("exe/copia.exe").exists());
		// With AUTOIT the exe folder holds 113 files.
		assertEquals(113, new File("exe").list().length);

		// A resource absent from the jar creates no file and raises nothing.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(new File("exe/inexistente.exe"), "/exe/inexistente.exe");
		assertFalse(new File("exe/inexistente.exe").exists());
	}
}
