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
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import zalsaTra.configs.ConfiguracoesAHT;
import zalsaTra.configs.MessagesAHT;
import zalsaTra.core.CopiaColaPreencheAHT;

/**
 * <b>ZalsaTraPrincipalMain:</b><br>
 * Inicio do GerenciadorDeCopiaColaAHT: le os arquivos de configs, de defaults e de formularios e monta o icone
 * e o menu na bandeja do sistema.
 */
public class ZalsaTraPrincipalMain {

	public enum UsarRobotOuAutoIt { ROBOT, AUTOIT }
	public enum UsarNativeKeyListenerOuJIntellitype { NATIVEKEYLISTENER, JINTELLITYPE }

	public static Properties propertiesValoresDefaults;
	public static Properties propertiesConfigs;
	// Os 10 copiados, [0] a [9]
	public static String[] vetorStringCopiados = {"", "", "", "", "", "", "", "", "", ""};
	public static TrayIcon trayIcon;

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
	public static CheckboxMenuItem checkbox17InicializarComOWindows;

	// Itens do submenu "Mover para", um por copiado
	private static MenuItem[] vetorMenuItemMoverPara = new MenuItem[10];

	public static void main(String[] args) {
		if (ConfiguracoesAHT.GRAVAR_LOG_SYSTEM_OUT_NO_ARQUIVO) {
			try {
				System.setOut(new PrintStream(new FileOutputStream(ConfiguracoesAHT.fileLogDeExecucao, true), true));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		//Configs
		ConfiguracoesAHT.criaArquivoConfigSeNaoExistirAinda();
		criaCheckboxes();
		ConfiguracoesAHT.leArquivoDeConfigs();
		if (!propertiesConfigs.containsKey("milissegundosEntreComandosDoPreecheFormulario")) {
			ConfiguracoesAHT.criaPropriedadeLeNovamenteMilissegundosEntreComandosDoPreecheFormulario();
		}

		//Executaveis
		ConfiguracoesAHT.copiaArquivosBoth();
		if (ConfiguracoesAHT.USAR_ROBOT_OU_AUTOIT == UsarRobotOuAutoIt.AUTOIT) {
			ConfiguracoesAHT.copiaArquivosAutoIt();
		}

		//Bandeja do sistema
		if (!SystemTray.isSupported()) {
			JOptionPane.showMessageDialog(null, "GerenciadorDeCopiaColaAHT - A bandeja do sistema nao e' suportada neste computador.");
			System.exit(1);
		}
		trayIcon = new TrayIcon(Toolkit.getDefaultToolkit().getImage(ZalsaTraPrincipalMain.class.getResource("/AHT.png")), "GerenciadorDeCopiaColaAHT", criaMenu());
		trayIcon.setImageAutoSize(true);
		try {
			SystemTray.getSystemTray().add(trayIcon);
		} catch (AWTException e) {
			e.printStackTrace();
		}

		//Formularios e defaults
		CopiaColaPreencheAHT.preencheVetorStringFormularios();
		ConfiguracoesAHT.criaArquivoDefaultsSeNaoExistirAinda();

		//Atalhos do menu Iniciar
		ConfiguracoesAHT.criaAtalhoDoProgramaNoMenuIniciarProgramas();
		atualizaAtalhoDoProgramaNoMenuIniciarInicializar();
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
		checkbox17InicializarComOWindows.addItemListener(e -> atualizaAtalhoDoProgramaNoMenuIniciarInicializar());
	}

	// Cada mudanca de estado e' salva no arquivo de configs
	private static CheckboxMenuItem criaCheckbox(String label) {
		CheckboxMenuItem checkbox = new CheckboxMenuItem(label);
		checkbox.addItemListener(e -> ConfiguracoesAHT.salvaArquivoDeConfigs());
		return checkbox;
	}

	private static PopupMenu criaMenu() {
		PopupMenu popupMenu = new PopupMenu();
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
			final int copiado = i;
			vetorMenuItemMoverPara[i] = new MenuItem();
			vetorMenuItemMoverPara[i].addActionListener(e -> CopiaColaPreencheAHT.moveTextoDoClipboardPara(copiado));
			menuMoverPara.add(vetorMenuItemMoverPara[i]);
			setLabelSubMenuItemMoverPara(vetorStringCopiados[i], i);
		}
		popupMenu.add(menuMoverPara);

		MenuItem menuItemSalvarDefaults = new MenuItem("Salvar copiados como defaults");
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
			SystemTray.getSystemTray().remove(trayIcon);
			System.exit(0);
		});
		popupMenu.add(menuItemSair);
		return popupMenu;
	}

	// Com checkbox17 marcado cria os atalhos de inicializar com o Windows, senao os apaga
	private static void atualizaAtalhoDoProgramaNoMenuIniciarInicializar() {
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
		vetorMenuItemMoverPara[i].setLabel("[" + i + "] " + valor);
	}

	/**
	 * <b>exibeHelp:</b><br>
	 * Mostra o help numa janela propria, sem parar o programa.
	 */
	public static void exibeHelp() {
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
		String formularios = "";
		try {
			if (ConfiguracoesAHT.fileFormulariosProperties.exists()) {
				formularios = new String(Files.readAllBytes(ConfiguracoesAHT.fileFormulariosProperties.toPath()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		JTextArea textArea = new JTextArea(formularios, 15, 60);
		int opcao = JOptionPane.showConfirmDialog(null, new JScrollPane(textArea), "GerenciadorDeCopiaColaAHT - Formularios (nome=campo1\\tcampo2)",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (opcao == JOptionPane.OK_OPTION) {
			ConfiguracoesAHT.salvaFormularios(textArea.getText());
		}
	}

	/**
	 * <b>copiaDeDentroDoJar:</b><br>
	 * Copia o recurso do jar (caminho iniciado por "/") para o arquivo de destino, substituindo-o.
	 */
	public static void copiaDeDentroDoJar(File fileDestino, String caminhoDentroDoJar) {
		try (InputStream inputStream = ZalsaTraPrincipalMain.class.getResourceAsStream(caminhoDentroDoJar)) {
			Files.copy(inputStream, fileDestino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			System.out.println("Nao foi possivel copiar " + caminhoDentroDoJar + " para " + fileDestino.getAbsolutePath() + ": " + e);
		}
	}
}
