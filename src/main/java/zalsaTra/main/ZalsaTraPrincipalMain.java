/*
 * Starts the tray program. It optionally redirects output to a log, reads the configs, copies
 * helper executables, builds the tray icon and menu, loads the forms and defaults, manages the
 * Start menu shortcuts and, last, registers the global hotkeys. State is shared through public
 * static fields (the checkboxes that enable each hotkey, the ten copied texts and the properties
 * objects), which ConfiguracoesAHT and CopiaColaPreencheAHT read and change. Each hotkey is
 * described once as a TeclaDeAtalho entry. Both back ends, JIntellitype and JNativeHook, reduce a
 * key press to the same modifier mask and Windows virtual key, and executaTeclaDeAtalho finds the
 * entries that match.
 */
package zalsaTra.main;

import java.awt.AWTException;
import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.NativeInputEvent;
import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import com.melloware.jintellitype.JIntellitype;

import zalsaTra.configs.ConfiguracoesAHT;
import zalsaTra.configs.MessagesAHT;
import zalsaTra.core.CopiaColaPreencheAHT;

/**
 * <b>ZalsaTraPrincipalMain:</b><br>
 * Inicio do GerenciadorDeCopiaColaAHT: le os arquivos de configs, de defaults e de formularios e monta o icone
 * e o menu na bandeja do sistema.
 */
public class ZalsaTraPrincipalMain {

	/**
	 * Chooses how keystrokes are sent: AUTOIT runs the helper executables copied at startup, ROBOT
	 * uses java.awt.Robot.
	 */
	public enum UsarRobotOuAutoIt { ROBOT, AUTOIT }
	/**
	 * JINTELLITYPE is switched to NATIVEKEYLISTENER at registration when JIntellitype reports that
	 * it is not supported.
	 */
	public enum UsarNativeKeyListenerOuJIntellitype { NATIVEKEYLISTENER, JINTELLITYPE }

	public static Properties propertiesValoresDefaults;
	/**
	 * main calls containsKey on this right after leArquivoDeConfigs, so that call must leave it
	 * non-null.
	 */
	public static Properties propertiesConfigs;
	// Os 10 copiados, [0] a [9]
	public static String[] vetorStringCopiados = {"", "", "", "", "", "", "", "", "", ""};
	/**
	 * Kept static so the "Sair" action can remove the same icon from the tray.
	 */
	public static TrayIcon trayIcon;

	/**
	 * Each checkbox enables one hotkey or a group of them; its state is read at every key press,
	 * and criaCheckbox makes every toggle save the configs.
	 */
	public static CheckboxMenuItem checkbox1CtrlNumeroCopiar;
	public static CheckboxMenuItem checkbox7CtrlUmCopia1;
	public static CheckboxMenuItem checkbox16CtrlNumPadCopiar;
	public static CheckboxMenuItem checkbox4CtrlAspasMostraCopiados;
	public static CheckboxMenuItem checkbox6ScrollLockMostraCopiados;
	public static CheckboxMenuItem checkbox9WindowVMostraCopiados;
	public static CheckboxMenuItem checkbox14CtrlF12MostraCopiados;
	public static CheckboxMenuItem checkbox5CtrlShiftAspasMostraFormularios;
	public static CheckboxMenuItem checkbox8ShiftScrollLockMostraFormularios;
	public static CheckboxMenuItem checkbox12AltScrollLockMostraFormularios;
	public static CheckboxMenuItem checkbox13CtrlScrollLockMostraFormularios;
	public static CheckboxMenuItem checkbox10CtrlWindowVMostraFormularios;
	public static CheckboxMenuItem checkbox11WindowAltVMostraFormularios;
	public static CheckboxMenuItem checkbox15CtrlShiftF12MostraFormularios;
	/**
	 * Besides saving the configs, this one creates or deletes the startup shortcut.
	 */
	public static CheckboxMenuItem checkbox17InicializarComOWindows;

	// Itens do submenu "Mover para", um por copiado
	private static MenuItem[] vetorMenuItemMoverPara = new MenuItem[10];

	// Teclas virtuais do Windows, como o JIntellitype as registra
	private static final int VK_NUMPAD0 = 0x60, VK_ASPAS = 0xDE, VK_SCROLL_LOCK = 0x91, VK_F12 = 0x7B;

	/**
	 * Uma tecla de atalho: modificadores (JIntellitype.MOD_*), tecla virtual do Windows, o checkbox que a liga e a acao.
	 */
	private static class TeclaDeAtalho {
		/**
		 * A JIntellitype MOD_* mask. It is compared with == in executaTeclaDeAtalho, so an entry
		 * matches only that exact combination: Ctrl+Shift+' does not fire the Ctrl+' entry.
		 */
		final int modificadores;
		final int tecla;
		final CheckboxMenuItem checkbox;
		final Runnable acao;

		TeclaDeAtalho(int modificadores, int tecla, CheckboxMenuItem checkbox, Runnable acao) {
			this.modificadores = modificadores;
			this.tecla = tecla;
			this.checkbox = checkbox;
			this.acao = acao;
		}
	}

	/**
	 * The position of an entry is also its JIntellitype hotkey id, so the order in which
	 * registraTeclasDeAtalho adds entries must match the ids it registers.
	 */
	private static List<TeclaDeAtalho> listaDeTeclasDeAtalho = new ArrayList<TeclaDeAtalho>();

	public static void main(String[] args) {
		// Redirection comes first so that all later output, including caught stack traces sent to
		// System.out, lands in the log; append keeps earlier runs and autoflush writes each line
		// at once.
		if (ConfiguracoesAHT.GRAVAR_LOG_SYSTEM_OUT_NO_ARQUIVO) {
			try {
				System.setOut(new PrintStream(new FileOutputStream(ConfiguracoesAHT.fileLogDeExecucao, true), true));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		//Configs
		ConfiguracoesAHT.criaArquivoConfigSeNaoExistirAinda();
		// Creates the checkboxes before the configs are read; criaMenu and registraTeclasDeAtalho
		// use these same objects, so this call must stay ahead of both.
		criaCheckboxes();
		ConfiguracoesAHT.leArquivoDeConfigs();
		// The property is added only when it is absent, so a value already in the file is kept.
		if (!propertiesConfigs.containsKey("milissegundosEntreComandosDoPreecheFormulario")) {
			ConfiguracoesAHT.criaPropriedadeLeNovamenteMilissegundosEntreComandosDoPreecheFormulario();
		}

		//Executaveis
		ConfiguracoesAHT.copiaArquivosBoth();
		// copiaArquivosBoth runs in both modes; the AutoIt executables are copied only when that
		// mode is selected.
		if (ConfiguracoesAHT.USAR_ROBOT_OU_AUTOIT == UsarRobotOuAutoIt.AUTOIT) {
			ConfiguracoesAHT.copiaArquivosAutoIt();
		}

		//Bandeja do sistema
		if (!SystemTray.isSupported()) {
			// Without a tray the program has no other window or menu, so it shows the message and
			// exits with status 1.
			JOptionPane.showMessageDialog(null, "GerenciadorDeCopiaColaAHT - A bandeja do sistema nao e' suportada neste computador.");
			System.exit(1);
		}
		// criaMenu runs here, so the "Mover para" labels show the copied texts as they stand at
		// this point of startup.
		trayIcon = new TrayIcon(Toolkit.getDefaultToolkit().getImage(ZalsaTraPrincipalMain.class.getResource("/AHT.png")), "GerenciadorDeCopiaColaAHT", criaMenu());
		trayIcon.setImageAutoSize(true);
		try {
			// If adding the icon fails, only the trace is printed and startup goes on to register
			// the hotkeys.
			SystemTray.getSystemTray().add(trayIcon);
		} catch (AWTException e) {
			e.printStackTrace();
		}

		//Formularios e defaults
		CopiaColaPreencheAHT.preencheVetorStringFormularios();
		ConfiguracoesAHT.criaArquivoDefaultsSeNaoExistirAinda();

		//Atalhos do menu Iniciar
		ConfiguracoesAHT.criaAtalhoDoProgramaNoMenuIniciarProgramas();
		// Applies the saved state of checkbox17 on every start, creating or deleting the startup
		// shortcut to match it.
		atualizaAtalhoDoProgramaNoMenuIniciarInicializar();

		// Registered last, so a hotkey can only fire once the menu, the forms and the checkboxes
		// are ready.
		registraTeclasDeAtalho();
	}

	/**
	 * <b>registraTeclasDeAtalho:</b><br>
	 * Registra as teclas de atalho globais pelo JIntellitype, ou pelo JNativeHook (NativeKeyListener) onde o JIntellitype nao roda.
	 */
	private static void registraTeclasDeAtalho() {
		// Clearing keeps a repeated call from appending duplicates, which would shift the indices
		// used as hotkey ids.
		listaDeTeclasDeAtalho.clear();
		for (int i = 0; i < 10; i++) {
			final int copiado = i;
			// Windows virtual keys for the digits equal the characters '0' to '9', so i = 3 gives
			// '3' (0x33); Ctrl+1 is gated by checkbox7 and the other digits by checkbox1.
			listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL, '0' + i, (i == 1) ? checkbox7CtrlUmCopia1 : checkbox1CtrlNumeroCopiar, () -> CopiaColaPreencheAHT.copia(copiado)));
			// NumPad keys follow VK_NUMPAD0 in order: i = 3 gives 0x60 + 3 = 0x63, NumPad 3.
			listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL, VK_NUMPAD0 + i, checkbox16CtrlNumPadCopiar, () -> CopiaColaPreencheAHT.copia(copiado)));
		}
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL, VK_ASPAS, checkbox4CtrlAspasMostraCopiados, CopiaColaPreencheAHT::mostraCopiados));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(0, VK_SCROLL_LOCK, checkbox6ScrollLockMostraCopiados, CopiaColaPreencheAHT::mostraCopiados));
		// 'V' (0x56) is also the Windows virtual key code for V.
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_WIN, 'V', checkbox9WindowVMostraCopiados, CopiaColaPreencheAHT::mostraCopiados));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL, VK_F12, checkbox14CtrlF12MostraCopiados, CopiaColaPreencheAHT::mostraCopiados));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL | JIntellitype.MOD_SHIFT, VK_ASPAS, checkbox5CtrlShiftAspasMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_SHIFT, VK_SCROLL_LOCK, checkbox8ShiftScrollLockMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_ALT, VK_SCROLL_LOCK, checkbox12AltScrollLockMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL, VK_SCROLL_LOCK, checkbox13CtrlScrollLockMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL | JIntellitype.MOD_WIN, 'V', checkbox10CtrlWindowVMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_WIN | JIntellitype.MOD_ALT, 'V', checkbox11WindowAltVMostraFormularios, CopiaColaPreencheAHT::mostraFormularios));
		listaDeTeclasDeAtalho.add(new TeclaDeAtalho(JIntellitype.MOD_CONTROL | JIntellitype.MOD_SHIFT, VK_F12, checkbox15CtrlShiftF12MostraFormularios, CopiaColaPreencheAHT::mostraFormularios));

		// The fallback overwrites the shared setting, so removeTeclasDeAtalho later releases the
		// back end that was actually used.
		if (ConfiguracoesAHT.USAR_NATIVEKEYLISTENER_OU_JINTELLITYPE == UsarNativeKeyListenerOuJIntellitype.JINTELLITYPE && !JIntellitype.isJIntellitypeSupported()) {
			ConfiguracoesAHT.USAR_NATIVEKEYLISTENER_OU_JINTELLITYPE = UsarNativeKeyListenerOuJIntellitype.NATIVEKEYLISTENER;
		}
		if (ConfiguracoesAHT.USAR_NATIVEKEYLISTENER_OU_JINTELLITYPE == UsarNativeKeyListenerOuJIntellitype.JINTELLITYPE) {
			// JIntellitype reports the id given at registration, which is the list index, and the
			// entry's own keys are passed through the same matching path as the JNativeHook back
			// end.
			JIntellitype.getInstance().addHotKeyListener(indice -> executaTeclaDeAtalho(listaDeTeclasDeAtalho.get(indice).modificadores, listaDeTeclasDeAtalho.get(indice).tecla));
			for (int i = 0; i < listaDeTeclasDeAtalho.size(); i++) {
				// Registers every entry, even those whose checkbox is off; the checkbox is tested
				// only when the key is pressed.
				JIntellitype.getInstance().registerHotKey(i, listaDeTeclasDeAtalho.get(i).modificadores, listaDeTeclasDeAtalho.get(i).tecla);
			}
		} else {
			try {
				// Lowers the library's logger to warnings, since it logs by default.
				Logger.getLogger(GlobalScreen.class.getPackage().getName()).setLevel(Level.WARNING);
				GlobalScreen.registerNativeHook();
				// Only key presses are handled; keys that are not shortcuts become -1 in
				// converteTecla and match no entry.
				GlobalScreen.addNativeKeyListener(new NativeKeyListener() {
					@Override
					public void nativeKeyPressed(NativeKeyEvent e) {
						executaTeclaDeAtalho(converteModificadores(e.getModifiers()), converteTecla(e));
					}
				});
			} catch (NativeHookException e) {
				e.printStackTrace();
			}
		}
	}

	// Modificadores do JNativeHook para os do JIntellitype
	private static int converteModificadores(int modificadoresNativos) {
		// Maps each native mask bit to its JIntellitype flag; holding Ctrl and Shift gives
		// MOD_CONTROL | MOD_SHIFT, the same value as the Ctrl+Shift+' entry.
		return ((modificadoresNativos & NativeInputEvent.ALT_MASK) != 0 ? JIntellitype.MOD_ALT : 0)
				| ((modificadoresNativos & NativeInputEvent.CTRL_MASK) != 0 ? JIntellitype.MOD_CONTROL : 0)
				| ((modificadoresNativos & NativeInputEvent.SHIFT_MASK) != 0 ? JIntellitype.MOD_SHIFT : 0)
				| ((modificadoresNativos & NativeInputEvent.META_MASK) != 0 ? JIntellitype.MOD_WIN : 0);
	}

	// Tecla do JNativeHook para a tecla virtual do Windows; -1 para as que nao sao de atalho
	private static int converteTecla(NativeKeyEvent e) {
		// JNativeHook codes are layout positions, not characters.
		int codigo = e.getKeyCode();
		if (codigo >= NativeKeyEvent.VC_1 && codigo <= NativeKeyEvent.VC_0) {
			// VC_1...VC_9 e depois VC_0; o NumPad vem com os mesmos codigos, na posicao KEY_LOCATION_NUMPAD
			int digito = (codigo - NativeKeyEvent.VC_1 + 1) % 10;
			// The same digit maps to the NumPad or the top-row key by location: NumPad 5 gives
			// 0x60 + 5 = 0x65, the top-row 5 gives '5'.
			return ((e.getKeyLocation() == NativeKeyEvent.KEY_LOCATION_NUMPAD) ? VK_NUMPAD0 : '0') + digito;
		}
		switch (codigo) {
			case NativeKeyEvent.VC_QUOTE: return VK_ASPAS;
			case NativeKeyEvent.VC_SCROLL_LOCK: return VK_SCROLL_LOCK;
			case NativeKeyEvent.VC_V: return 'V';
			case NativeKeyEvent.VC_F12: return VK_F12;
			default: return -1;
		}
	}

	// Executa, fora da thread que recebe as teclas, a acao do atalho se o seu checkbox estiver marcado
	private static void executaTeclaDeAtalho(int modificadores, int tecla) {
		// The loop has no break: every matching entry runs, each on its own thread, so the thread
		// delivering key events is not held up by the keystrokes and sleeps in the actions.
		for (TeclaDeAtalho teclaDeAtalho : listaDeTeclasDeAtalho) {
			// The checkbox is read at press time, so unticking it in the menu disables the hotkey
			// at once without registering again.
			if (teclaDeAtalho.modificadores == modificadores && teclaDeAtalho.tecla == tecla && teclaDeAtalho.checkbox.getState()) {
				new Thread(teclaDeAtalho.acao).start();
			}
		}
	}

	/**
	 * Releases whichever back end registraTeclasDeAtalho left selected; called from "Sair" before
	 * the exit.
	 */
	private static void removeTeclasDeAtalho() {
		try {
			if (ConfiguracoesAHT.USAR_NATIVEKEYLISTENER_OU_JINTELLITYPE == UsarNativeKeyListenerOuJIntellitype.JINTELLITYPE) {
				JIntellitype.getInstance().cleanUp();
			} else {
				GlobalScreen.unregisterNativeHook();
			}
		} catch (NativeHookException e) {
			e.printStackTrace();
		}
	}

	private static void criaCheckboxes() {
		checkbox1CtrlNumeroCopiar = criaCheckbox("Ctrl + 0, 2...9: copiar para [0], [2]...[9]");
		checkbox7CtrlUmCopia1 = criaCheckbox("Ctrl + 1: copiar para [1]");
		checkbox16CtrlNumPadCopiar = criaCheckbox("Ctrl + NumPad 0...9: copiar para [0]...[9]");
		checkbox4CtrlAspasMostraCopiados = criaCheckbox("Ctrl + ': mostrar copiados");
		checkbox6ScrollLockMostraCopiados = criaCheckbox("Scroll Lock: mostrar copiados");
		checkbox9WindowVMostraCopiados = criaCheckbox("Windows + V: mostrar copiados");
		checkbox14CtrlF12MostraCopiados = criaCheckbox("Ctrl + F12: mostrar copiados");
		checkbox5CtrlShiftAspasMostraFormularios = criaCheckbox("Ctrl + Shift + ': mostrar formularios");
		checkbox8ShiftScrollLockMostraFormularios = criaCheckbox("Shift + Scroll Lock: mostrar formularios");
		checkbox12AltScrollLockMostraFormularios = criaCheckbox("Alt + Scroll Lock: mostrar formularios");
		checkbox13CtrlScrollLockMostraFormularios = criaCheckbox("Ctrl + Scroll Lock: mostrar formularios");
		checkbox10CtrlWindowVMostraFormularios = criaCheckbox("Ctrl + Windows + V: mostrar formularios");
		checkbox11WindowAltVMostraFormularios = criaCheckbox("Windows + Alt + V: mostrar formularios");
		checkbox15CtrlShiftF12MostraFormularios = criaCheckbox("Ctrl + Shift + F12: mostrar formularios");
		checkbox17InicializarComOWindows = criaCheckbox("Inicializar com o Windows");
		// This listener runs in addition to the save listener added by criaCheckbox, so a toggle
		// both saves the configs and updates the shortcut.
		checkbox17InicializarComOWindows.addItemListener(e -> atualizaAtalhoDoProgramaNoMenuIniciarInicializar());
	}

	// Cada mudanca de estado e' salva no arquivo de configs
	private static CheckboxMenuItem criaCheckbox(String label) {
		CheckboxMenuItem checkbox = new CheckboxMenuItem(label);
		// Saves on every toggle, so the file always reflects the last state chosen in the menu.
		checkbox.addItemListener(e -> ConfiguracoesAHT.salvaArquivoDeConfigs());
		return checkbox;
	}

	private static PopupMenu criaMenu() {
		PopupMenu popupMenu = new PopupMenu();
		// The array order is the order in which the items appear in the menu.
		CheckboxMenuItem[] checkboxes = {checkbox1CtrlNumeroCopiar, checkbox7CtrlUmCopia1, checkbox16CtrlNumPadCopiar,
				checkbox4CtrlAspasMostraCopiados, checkbox6ScrollLockMostraCopiados, checkbox9WindowVMostraCopiados, checkbox14CtrlF12MostraCopiados,
				checkbox5CtrlShiftAspasMostraFormularios, checkbox8ShiftScrollLockMostraFormularios, checkbox12AltScrollLockMostraFormularios,
				checkbox13CtrlScrollLockMostraFormularios, checkbox10CtrlWindowVMostraFormularios, checkbox11WindowAltVMostraFormularios,
				checkbox15CtrlShiftF12MostraFormularios, checkbox17InicializarComOWindows};
		for (CheckboxMenuItem checkbox : checkboxes) {
			popupMenu.add(checkbox);
		}
		popupMenu.addSeparator();

		Menu menuMoverPara = new Menu("Mover para");
		for (int i = 0; i < 10; i++) {
			// A final copy of i is captured so each item moves the clipboard into its own slot and
			// not the last value of the loop.
			final int copiado = i;
			vetorMenuItemMoverPara[i] = new MenuItem();
			vetorMenuItemMoverPara[i].addActionListener(e -> CopiaColaPreencheAHT.moveTextoDoClipboardPara(copiado));
			menuMoverPara.add(vetorMenuItemMoverPara[i]);
			// Must come after the item is stored in the array at 836, because
			// setLabelSubMenuItemMoverPara reads it from there.
			setLabelSubMenuItemMoverPara(vetorStringCopiados[i], i);
		}
		popupMenu.add(menuMoverPara);

		MenuItem menuItemSalvarDefaults = new MenuItem("Salvar copiados como defaults");
		// Saves the ten copied texts as they are when the item is clicked.
		menuItemSalvarDefaults.addActionListener(e -> ConfiguracoesAHT.salvaArquivoDeDefaults(vetorStringCopiados));
		popupMenu.add(menuItemSalvarDefaults);

		MenuItem menuItemFormularios = new MenuItem("Editar formularios");
		menuItemFormularios.addActionListener(e -> editaFormularios());
		popupMenu.add(menuItemFormularios);
		popupMenu.addSeparator();

		MenuItem menuItemAjuda = new MenuItem("Ajuda");
		menuItemAjuda.addActionListener(e -> exibeHelp());
		popupMenu.add(menuItemAjuda);

		MenuItem menuItemSair = new MenuItem("Sair");
		menuItemSair.addActionListener(e -> {
			// Removes the icon and releases the hotkeys before exiting, in that order.
			SystemTray.getSystemTray().remove(trayIcon);
			removeTeclasDeAtalho();
			System.exit(0);
		});
		popupMenu.add(menuItemSair);
		return popupMenu;
	}

	// Com checkbox17 marcado cria os atalhos de inicializar com o Windows, senao os apaga
	private static void atualizaAtalhoDoProgramaNoMenuIniciarInicializar() {
		// Reads the state after the change, since the item listener runs once the checkbox has
		// toggled.
		if (checkbox17InicializarComOWindows.getState()) {
			ConfiguracoesAHT.criaAtalhoDoProgramaNoMenuIniciarInicializar();
		} else {
			ConfiguracoesAHT.apagaAtalhoDoProgramaNoMenuIniciarInicializar();
		}
	}

	/**
	 * <b>setLabelSubMenuItemMoverPara:</b><br>
	 * Mostra o texto do copiado [i] no seu item do submenu "Mover para".
	 */
	public static void setLabelSubMenuItemMoverPara(String valor, int i) {
		// Concatenation turns the value into text: i = 2 with "abc" gives "[2] abc", and a null
		// value shows as "[2] null".
		vetorMenuItemMoverPara[i].setLabel("[" + i + "] " + valor);
	}

	/**
	 * <b>exibeHelp:</b><br>
	 * Mostra o help numa janela propria, sem parar o programa.
	 */
	public static void exibeHelp() {
		// Built on the Swing event thread, and the dialog is not modal, so the tray and the
		// hotkeys keep working while the help is open.
		SwingUtilities.invokeLater(() -> {
			JTextArea textArea = new JTextArea(MessagesAHT.getHelp());
			textArea.setEditable(false);
			JDialog dialog = new JOptionPane(new JScrollPane(textArea), JOptionPane.INFORMATION_MESSAGE).createDialog("GerenciadorDeCopiaColaAHT - Ajuda");
			dialog.setModal(false);
			dialog.setVisible(true);
		});
	}

	/**
	 * Edita o texto de "formularios.properties" numa janela; OK salva com salvaFormularios.
	 */
	private static void editaFormularios() {
		// Starts empty when the file is missing or cannot be read.
		String formularios = "";
		try {
			if (ConfiguracoesAHT.fileFormulariosProperties.exists()) {
				// The bytes are decoded with the platform's default charset.
				formularios = new String(Files.readAllBytes(ConfiguracoesAHT.fileFormulariosProperties.toPath()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		JTextArea textArea = new JTextArea(formularios, 15, 60);
		// showConfirmDialog is modal and blocks the menu's event thread until the window closes.
		int opcao = JOptionPane.showConfirmDialog(null, new JScrollPane(textArea), "GerenciadorDeCopiaColaAHT - Formularios (nome=campo1\\tcampo2)",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Cancel or closing the window discards the edits and leaves the file unchanged.
		if (opcao == JOptionPane.OK_OPTION) {
			ConfiguracoesAHT.salvaFormularios(textArea.getText());
		}
	}

	/**
	 * <b>copiaDeDentroDoJar:</b><br>
	 * Copia o recurso do jar (caminho iniciado por "/") para o arquivo de destino, substituindo-o.
	 */
	public static void copiaDeDentroDoJar(File fileDestino, String caminhoDentroDoJar) {
		// getResourceAsStream gives null for a missing resource; Files.copy then throws, and the
		// broad catch turns that into the printed message.
		try (InputStream inputStream = ZalsaTraPrincipalMain.class.getResourceAsStream(caminhoDentroDoJar)) {
			// REPLACE_EXISTING overwrites a copy left by an earlier run.
			Files.copy(inputStream, fileDestino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			// Goes to System.out, which is the log file when output redirection is on.
			System.out.println("Nao foi possivel copiar " + caminhoDentroDoJar + " para " + fileDestino.getAbsolutePath() + ": " + e);
		}
	}
}
