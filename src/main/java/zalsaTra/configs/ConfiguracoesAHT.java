/*
 * Keeps the program's shared settings and file locations as static fields, and moves them between
 * disk and the tray state held in ZalsaTraPrincipalMain. The defaults file holds ten slots keyed
 * "[0]" to "[9]"; reading it fills vetorStringCopiados and the submenu labels. The config file
 * holds "true"/"false" strings for the tray checkboxes, plus the form-fill delay in milliseconds
 * and a debug flag. Every read and save replaces ZalsaTraPrincipalMain's Properties object, and
 * every save rewrites the whole file from in-memory state. Other methods copy bundled key
 * executables out of the jar into "exe/" and create or delete Start menu shortcuts through
 * JShellLink.
 */
package zalsaTra.configs;

import java.awt.CheckboxMenuItem;
import java.awt.TrayIcon;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

import net.jimmc.jshortcut.JShellLink;

import zalsaTra.core.CopiaColaPreencheAHT;
import zalsaTra.main.ZalsaTraPrincipalMain;

/**
 * Every member is static, so the class is one global settings holder read and written from other
 * classes. The checkbox methods reach into ZalsaTraPrincipalMain, so its menu items must exist
 * before leArquivoDeConfigs or salvaArquivoDeConfigs runs.
 */
public class ConfiguracoesAHT {
	
	public static final boolean GRAVAR_LOG_SYSTEM_OUT_NO_ARQUIVO = true;
	/**
	 * Starts at the int default 0 until leArquivoDeConfigs or
	 * leNovamenteMilissegundosEntreComandosDoPreecheFormularioDoArquivo parses the config value.
	 * Both fall back to 50 when the value is missing or not a number. salvaArquivoDeConfigs writes
	 * back whatever this field holds at that moment.
	 */
	public static int milissegundosEntreComandosDoPreecheFormulario; // The amount of time to linger after events, in milliseconds
	/**
	 * Mutable, unlike the final flags around it, so other code can change the popup timing at run
	 * time.
	 */
	public static int tempoDalayDesaparecePopupAHTMilissegundos = 800;
	public static final boolean MOSTRA_POPUP = false;

	/**
	 * Defaults to ROBOT; nothing in this class changes it, so any switch to the other backend
	 * happens elsewhere.
	 */
	public static ZalsaTraPrincipalMain.UsarRobotOuAutoIt USAR_ROBOT_OU_AUTOIT = ZalsaTraPrincipalMain.UsarRobotOuAutoIt.ROBOT;
	/**
	 * Defaults to JINTELLITYPE and, like the field above, is only given its starting value here.
	 */
	public static ZalsaTraPrincipalMain.UsarNativeKeyListenerOuJIntellitype USAR_NATIVEKEYLISTENER_OU_JINTELLITYPE = ZalsaTraPrincipalMain.UsarNativeKeyListenerOuJIntellitype.JINTELLITYPE;
	/**
	 * Loaded from the config key "DEBUG_MODE" by leArquivoDeConfigs and saved back by
	 * salvaArquivoDeConfigs. In this class it decides whether shortcut failures print a stack
	 * trace.
	 */
	public static boolean DEBUG_MODE = false;

	/**
	 * The leading slash makes this an absolute resource path inside the jar, which
	 * copiaDeDentroDoJar uses as the source of each copy.
	 */
	public static String pastaExeOrigem = "/exe/";
	/**
	 * This is a relative path, resolved against the working directory. The File fields below
	 * concatenate it during class initialization, which works only because it is declared above
	 * them. Reassigning it later would not move those already-built File objects.
	 */
	public static String pastaExeDestino = "exe/";

	// Arquivos:
	public static File fileFormulariosProperties = new File("formularios.properties"); 
	/**
	 * Like the other files here, it is relative to the working directory, so starting the program
	 * from another folder reads and writes a different set of files.
	 */
	public static File fileLogDeExecucao = new File("log_de_execucao.log");
	/**
	 * Holds the ten copy slots as keys "[0]" to "[9]". The key format must match the loop in
	 * lerArquivoDeDefaults or the values read back as empty.
	 */
	public static File fileDefaults = new File("valoresDefaultsConfiguraveis.properties");
	/**
	 * Holds the checkbox states, the form-fill delay and DEBUG_MODE as "key=value" properties,
	 * even though the extension is not ".properties".
	 */
	public static File fileConfig = new File("systemTrayAHT.cfg");
	public static File fileAtalhos = new File("atalhos_personalizaveis.properties");

	//Executaveis EEAOL
	public static File fileCopia = new File(pastaExeDestino + "copia.exe");
	/**
	 * Each File in this group resolves to exe/<name>.exe. copiaArquivosAutoIt fills it from the
	 * jar resource of the same name under /exe/.
	 */
	public static File fileCola = new File(pastaExeDestino + "cola.exe");
	public static File fileEsc = new File(pastaExeDestino + "esc.exe");
	public static File fileTab = new File(pastaExeDestino + "tab.exe");
	public static File fileSpace = new File(pastaExeDestino + "space.exe");
	public static File fileEnter = new File(pastaExeDestino + "enter.exe");
	public static File fileBackSpace = new File(pastaExeDestino + "backspace.exe");
	public static File fileDel = new File(pastaExeDestino + "del.exe");
	public static File file0 = new File(pastaExeDestino + "0.exe");
	public static File file1 = new File(pastaExeDestino + "1.exe");
	public static File file2 = new File(pastaExeDestino + "2.exe");
	public static File file3 = new File(pastaExeDestino + "3.exe");
	public static File file4 = new File(pastaExeDestino + "4.exe");
	public static File file5 = new File(pastaExeDestino + "5.exe");
	public static File file6 = new File(pastaExeDestino + "6.exe");
	public static File file7 = new File(pastaExeDestino + "7.exe");
	public static File file8 = new File(pastaExeDestino + "8.exe");
	public static File file9 = new File(pastaExeDestino + "9.exe");
	public static File fileA = new File(pastaExeDestino + "a.exe");
	public static File fileB = new File(pastaExeDestino + "b.exe");
	public static File fileC = new File(pastaExeDestino + "c.exe");
	public static File fileD = new File(pastaExeDestino + "d.exe");
	public static File fileE = new File(pastaExeDestino + "e.exe");
	public static File fileF = new File(pastaExeDestino + "f.exe");
	public static File fileG = new File(pastaExeDestino + "g.exe");
	public static File fileH = new File(pastaExeDestino + "h.exe");
	public static File fileI = new File(pastaExeDestino + "i.exe");
	public static File fileJ = new File(pastaExeDestino + "j.exe");
	public static File fileK = new File(pastaExeDestino + "k.exe");
	public static File fileL = new File(pastaExeDestino + "l.exe");
	public static File fileM = new File(pastaExeDestino + "m.exe");
	public static File fileN = new File(pastaExeDestino + "n.exe");
	public static File fileO = new File(pastaExeDestino + "o.exe");
	public static File fileP = new File(pastaExeDestino + "p.exe");
	public static File fileQ = new File(pastaExeDestino + "q.exe");
	public static File fileR = new File(pastaExeDestino + "r.exe");
	public static File fileS = new File(pastaExeDestino + "s.exe");
	public static File fileT = new File(pastaExeDestino + "t.exe");
	public static File fileU = new File(pastaExeDestino + "u.exe");
	public static File fileV = new File(pastaExeDestino + "v.exe");
	public static File fileW = new File(pastaExeDestino + "w.exe");
	public static File fileX = new File(pastaExeDestino + "x.exe");
	public static File fileY = new File(pastaExeDestino + "y.exe");
	public static File fileZ = new File(pastaExeDestino + "z.exe");
	
	//Executaveis AutoIt
	public static File fileJIntellitypedll = new File("JIntellitype.dll");
	/**
	 * Most of this group is extracted by copiaArquivosAutoIt. The browser, volume, media, sleep
	 * and lock on/off files are extracted by copiaArquivosBoth instead.
	 */
	public static File fileRightWindows = new File(pastaExeDestino + "RIGHT_WINDOWS.exe");
	public static File fileRightWindowsUP = new File(pastaExeDestino + "RIGHT_WINDOWS_UP.exe");
	public static File fileRightWindowsDOWN = new File(pastaExeDestino + "RIGHT_WINDOWS_DOWN.exe");
	public static File fileLeftWindowsUP = new File(pastaExeDestino + "LEFT_WINDOWS_UP.exe");
	public static File fileLeftWindowsDOWN = new File(pastaExeDestino + "LEFT_WINDOWS_DOWN.exe");
	public static File fileLeftWindows = new File(pastaExeDestino + "LEFT_WINDOWS.exe");
	public static File fileCtrlUP = new File(pastaExeDestino + "CTRL_UP.exe");
	public static File fileCtrlDOWN = new File(pastaExeDestino + "CTRL_DOWN.exe");
	public static File fileShiftUP = new File(pastaExeDestino + "SHIFT_UP.exe");
	public static File fileShiftDOWN = new File(pastaExeDestino + "SHIFT_DOWN.exe");
	public static File fileAltUP = new File(pastaExeDestino + "ALT_UP.exe");
	public static File fileAltDOWN = new File(pastaExeDestino + "ALT_DOWN.exe");
	public static File fileAlt = new File(pastaExeDestino + "ALT.exe");
	public static File fileSleep = new File(pastaExeDestino + "SLEEP.exe");
	public static File filePause = new File(pastaExeDestino + "PAUSE.exe");
	public static File fileBreak = new File(pastaExeDestino + "BREAK.exe");
	public static File fileScrollLockOff = new File(pastaExeDestino + "SCROLLLOCK_OFF.exe");
	public static File fileScrollLockOn = new File(pastaExeDestino + "SCROLLLOCK_ON.exe");
	public static File fileScrollLockToggle = new File(pastaExeDestino + "SCROLLLOCK_TOGGLE.exe");
	public static File fileCapsLockOff = new File(pastaExeDestino + "CAPSLOCK_OFF.exe");
	public static File fileCapsLockOn = new File(pastaExeDestino + "CAPSLOCK_ON.exe");
	public static File fileCapsLockToggle = new File(pastaExeDestino + "CAPSLOCK_TOGGLE.exe");
	public static File fileNumLockToggle = new File(pastaExeDestino + "NUM_LOCK_TOGGLE.exe");
	public static File fileNumLockOn = new File(pastaExeDestino + "NUM_LOCK_ON.exe");
	public static File fileNumLockOff = new File(pastaExeDestino + "NUM_LOCK_OFF.exe");
	public static File filePrintScreen = new File(pastaExeDestino + "PRINTSCREEN.exe");
	public static File fileF1 = new File(pastaExeDestino + "F1.exe");
	public static File fileF2 = new File(pastaExeDestino + "F2.exe");
	public static File fileF3 = new File(pastaExeDestino + "F3.exe");
	public static File fileF4 = new File(pastaExeDestino + "F4.exe");
	public static File fileF5 = new File(pastaExeDestino + "F5.exe");
	public static File fileF6 = new File(pastaExeDestino + "F6.exe");
	public static File fileF7 = new File(pastaExeDestino + "F7.exe");
	public static File fileF8 = new File(pastaExeDestino + "F8.exe");
	public static File fileF9 = new File(pastaExeDestino + "F9.exe");
	public static File fileF10 = new File(pastaExeDestino + "F10.exe");
	public static File fileF11 = new File(pastaExeDestino + "F11.exe");
	public static File fileF12 = new File(pastaExeDestino + "F12.exe");
	public static File filePageUP = new File(pastaExeDestino + "PAGE_UP.exe");
	public static File filePageDOWN = new File(pastaExeDestino + "PAGE_DOWN.exe");
	public static File fileInsert = new File(pastaExeDestino + "INSERT.exe");
	public static File fileEnd = new File(pastaExeDestino + "END.exe");
	public static File fileHome = new File(pastaExeDestino + "HOME.exe");
	public static File fileRight = new File(pastaExeDestino + "RIGHT.exe");
	public static File fileLeft = new File(pastaExeDestino + "LEFT.exe");
	public static File fileUp = new File(pastaExeDestino + "UP.exe");
	public static File fileDown = new File(pastaExeDestino + "DOWN.exe");
	public static File fileLeftAlt = new File(pastaExeDestino + "LEFT_ALT.exe");
	public static File fileRightAlt = new File(pastaExeDestino + "RIGHT_ALT.exe");
	public static File fileLeftCtrl = new File(pastaExeDestino + "LEFT_CTRL.exe");
	public static File fileRightCtrl = new File(pastaExeDestino + "RIGHT_CTRL.exe");
	public static File fileLeftShift = new File(pastaExeDestino + "LEFT_SHIFT.exe");
	public static File fileRightShift = new File(pastaExeDestino + "RIGHT_SHIFT.exe");
	public static File fileBrowserBack = new File(pastaExeDestino + "BROWSER_BACK.exe");
	public static File fileBrowserFavorite = new File(pastaExeDestino + "BROWSER_FAVORITES.exe");
	public static File fileBrowserForward = new File(pastaExeDestino + "BROWSER_FORWARD.exe");
	public static File fileBrowserHome = new File(pastaExeDestino + "BROWSER_HOME.exe");
	public static File fileBrowserRefresh = new File(pastaExeDestino + "BROWSER_REFRESH.exe");
	public static File fileBrowserSearch = new File(pastaExeDestino + "BROWSER_SEARCH.exe");
	public static File fileBrowserStop = new File(pastaExeDestino + "BROWSER_STOP.exe");
	public static File fileVolumeDown = new File(pastaExeDestino + "VOLUME_DOWN.exe");
	public static File fileVolumeUp = new File(pastaExeDestino + "VOLUME_UP.exe");
	public static File fileVolumeMute = new File(pastaExeDestino + "VOLUME_MUTE.exe");
	public static File fileNumPadAdd = new File(pastaExeDestino + "NUMPAD_ADD.exe");
	public static File fileNumPadDivide = new File(pastaExeDestino + "NUMPAD_DIVIDE.exe");
	public static File fileNumPadEnter = new File(pastaExeDestino + "NUMPAD_ENTER.exe");
	public static File fileNumPadMultiplica = new File(pastaExeDestino + "NUMPAD_MULTIPLICA.exe");
	public static File fileNumPadPonto = new File(pastaExeDestino + "NUMPAD_PONTO.exe");
	public static File fileNumPadSubtrai = new File(pastaExeDestino + "NUMPAD_SUBTRAI.exe");
	public static File fileMediaNext = new File(pastaExeDestino + "MEDIA_NEXT.exe");
	public static File fileMediaPlayPause = new File(pastaExeDestino + "MEDIA_PLAY_PAUSE.exe");
	public static File fileMediaPrev = new File(pastaExeDestino + "MEDIA_PREV.exe");
	public static File fileLaunchMail = new File(pastaExeDestino + "LAUNCH_MAIL.exe");
	public static File fileLaunchMedia = new File(pastaExeDestino + "LAUNCH_MEDIA.exe");
	
	public static boolean EEAOL = true;

	/**
	 * <b>criaArquivoDefaultsSeNaoExistirAinda:</b><br>
	 * Cria, e salva o arquivo de nome "valoresDefaultsConfiguraveis.properties", que tem aplicado textos dos ate' 10 copiados, caso nao exista, exibindo o help. <br>
	 * Caso exista, faz a leitura do arquivo, setando os valores dos vetores e dos itens de menu, mostrando uma mensagem com os dados do arquivo lido.
	 */
	public static void criaArquivoDefaultsSeNaoExistirAinda() {
		// Cria os defaults de padrao se nao existir. Senao, le o arquivo.
		if (!fileDefaults.exists()) {
			// First-run branch. It only creates the file with ten empty slots and does not touch
			// vetorStringCopiados or the submenu labels, which keep their current values until the
			// next read.
			try {
				// Creates an empty file before writing. If this throws, the catch below skips the
				// save, but the help is still shown afterwards.
				fileDefaults.createNewFile();
				// Replaces the shared object in ZalsaTraPrincipalMain, so any code holding the old
				// reference stops seeing updates.
				ZalsaTraPrincipalMain.propertiesValoresDefaults = new Properties();
				
				//Preenche o padrao
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[0]", "");
				// Each slot starts as an empty string, never null, because Properties, as a
				// Hashtable, rejects null values with NullPointerException.
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[1]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[2]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[3]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[4]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[5]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[6]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[7]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[8]", "");
				ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[9]", "");
				
				//Salva Arquivo
				try (FileOutputStream outPutStream = new FileOutputStream(fileDefaults)) {
					// store escapes special characters and writes the comment text from
					// MessagesAHT as header lines. Closing the stream at the end of the try block
					// is what finishes the file on disk.
					ZalsaTraPrincipalMain.propertiesValoresDefaults.store(outPutStream, MessagesAHT.getComentariosProperties());
					outPutStream.flush();
				}
				
			} catch (IOException e) {
				// A failed write is only printed; the method does not retry, and the next startup
				// takes the first-run branch again if the file was never created.
				e.printStackTrace();
			}

			// Mostra o help
		    ZalsaTraPrincipalMain.exibeHelp();

		} else { // se o arquivo existir, le os valores salvos
			// Only an existing file is parsed. Reading it also updates the slot array and menu
			// labels, and shows a tray notice with the contents.
			lerArquivoDeDefaults();
		}
	}
	//Ler valores do properties de defaults salvo em disco
	protected static void lerArquivoDeDefaults() {
		// Both catch blocks report through the tray when it exists, otherwise through a dialog.
		// This lets the method work before the tray icon is set up.
		try {			
		    // Le o arquivo existente
			ZalsaTraPrincipalMain.propertiesValoresDefaults = new Properties();
			// The stream is closed as soon as loading ends, before the loop below touches the
			// data, so a later exception cannot leak the handle.
			try (FileInputStream fileInputStream = new FileInputStream(fileDefaults)) {
				ZalsaTraPrincipalMain.propertiesValoresDefaults.load(fileInputStream);
			}
			// The loop runs from 0 through 9. vetorStringCopiados must have at least ten entries,
			// since an ArrayIndexOutOfBoundsException is not among the exceptions caught below.
			String valor = "";
			//Preenche os vetores do arquivo
			for(int i=0;i<10;i++){
				// A key missing from a hand-edited file comes back as null; the next line turns it
				// into "" so both the array and the label get an empty string.
				valor =  (String) ZalsaTraPrincipalMain.propertiesValoresDefaults.get("["+i+"]");
				if(valor==null){valor = "";}
				ZalsaTraPrincipalMain.vetorStringCopiados[i] = valor;
				// The label is updated in the same pass as the array slot, so index i in the menu
				// always shows the value stored at vetorStringCopiados[i].
				ZalsaTraPrincipalMain.setLabelSubMenuItemMoverPara(valor,i);
			}
			// Builds a single line for the notice, for example "[0]=abc| [1]=| [2]=x| ..." when
			// only slots 0 and 2 hold text.
			String msg = "[0]=" + ZalsaTraPrincipalMain.vetorStringCopiados[0] + "| [1]=" + ZalsaTraPrincipalMain.vetorStringCopiados[1] + "| [2]=" + ZalsaTraPrincipalMain.vetorStringCopiados[2]
						+ "| [3]=" + ZalsaTraPrincipalMain.vetorStringCopiados[3] + "| [4]=" + ZalsaTraPrincipalMain.vetorStringCopiados[4]
						+ "| [5]=" + ZalsaTraPrincipalMain.vetorStringCopiados[5] + "| [6]=" + ZalsaTraPrincipalMain.vetorStringCopiados[6] + "| [7]=" + ZalsaTraPrincipalMain.vetorStringCopiados[7] 
						+ "| [8]=" + ZalsaTraPrincipalMain.vetorStringCopiados[8] + "| [9]=" + ZalsaTraPrincipalMain.vetorStringCopiados[9]; 
			// The success notice is skipped entirely when there is no tray icon yet, while the
			// error paths below fall back to a dialog.
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - Arquivo Lido!", "Lidos: " + msg, TrayIcon.MessageType.INFO);
			}

			
		} catch (FileNotFoundException e) {
			// FileNotFoundException must be caught before IOException because it is a subclass;
			// the reverse order would not compile.
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO FileNotFoundException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "FileNotFoundException - " + e.getMessage());
			}
		} catch (IOException | IllegalArgumentException e) { // IllegalArgumentException: escape unicode malformado, como numa pasta do Windows escrita a mao
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO " + e.getClass().getSimpleName(), e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, e.getClass().getSimpleName() + " - " + e.getMessage());
			}
		}
	}
	//Salvar valores dos vetores no properties nos disco
	public static void salvaArquivoDeDefaults(String[] vetor){
		// vetor must have at least ten elements and none of them null. Hashtable.put throws
		// NullPointerException on a null value, and that exception is not caught here.
		try {
			// Returns false and does nothing when the file already exists; the FileOutputStream
			// below creates or truncates it either way.
			fileDefaults.createNewFile();
			// Starting from an empty Properties means only the ten slot keys end up in the file;
			// any other key previously stored there is dropped.
			ZalsaTraPrincipalMain.propertiesValoresDefaults = new Properties();
			
			//Preenche o properties
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[0]", vetor[0]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[1]", vetor[1]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[2]", vetor[2]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[3]", vetor[3]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[4]", vetor[4]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[5]", vetor[5]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[6]", vetor[6]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[7]", vetor[7]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[8]", vetor[8]);
			ZalsaTraPrincipalMain.propertiesValoresDefaults.put("[9]", vetor[9]);
			//Salva o Arquivo
			try (FileOutputStream outPutStream = new FileOutputStream(fileDefaults)) {
				// Uses the same header source as the first-run write, so both code paths produce
				// files in the same layout.
				ZalsaTraPrincipalMain.propertiesValoresDefaults.store(outPutStream, MessagesAHT.getComentariosProperties());
				outPutStream.flush();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO " + e.getClass().getSimpleName(), e.getMessage(), TrayIcon.MessageType.ERROR);
		}
	}
	
	//Configs
	//Criar arquivo de configs	
	public static void criaArquivoConfigSeNaoExistirAinda(){
		// Cria os configs se nao existir
		if(!fileConfig.exists()){
			// Runs only when the file is missing. It writes starting values but does not apply
			// them to the checkboxes or the delay field; a later leArquivoDeConfigs call does
			// that.
			try {
				fileConfig.createNewFile(); 
				ZalsaTraPrincipalMain.propertiesConfigs = new Properties();
				
				//Preenche propertiesConfigs com os Estados padroes true
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox1CtrlNumeroCopiar", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox4CtrlAspasMostraCopiados", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox6ScrollLockMostraCopiados", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox9WindowVMostraCopiados", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox14CtrlF12MostraCopiados", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox7CtrlUmCopia1", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox16CtrlNumPadCopiar", "true");

				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox5CtrlShiftAspasMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox8ShiftScrollLockMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox12AltScrollLockMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox13CtrlScrollLockMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox10CtrlWindowVMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox11WindowAltVMostraFormularios", "true");
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox15CtrlShiftF12MostraFormularios", "true");
				
				// The startup-with-Windows option is stored as "true" here, but writing the file
				// creates no shortcut. Shortcuts are made only by the criaAtalho methods.
				ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox17InicializarComOWindows", "true");
				
				// "50" matches the fallback used whenever the delay cannot be parsed, so a fresh
				// file and a broken value behave the same. DEBUG_MODE is not written, and
				// leArquivoDeConfigs treats its absence as false.
				ZalsaTraPrincipalMain.propertiesConfigs.put("milissegundosEntreComandosDoPreecheFormulario", "50");
				
				//Salva o Arquivo
				try (FileOutputStream outPutStream = new FileOutputStream(fileConfig)) {
					ZalsaTraPrincipalMain.propertiesConfigs.store(outPutStream, "GerenciadorDeCopiaColaAHT - V17.1 - FulanoDeTal - fulano@contato.example - www.contato.example\r\n");
					outPutStream.flush();
				}

			} catch (Exception e) {
				// Catches every Exception, so a failure leaves at most an empty or partial file;
				// exists() is then true, and this method will not rewrite it on the next run.
				e.printStackTrace();
			}
		}
	}
//Ler Arquivo Configs
	public static void leNovamenteMilissegundosEntreComandosDoPreecheFormularioDoArquivo(){
		// Reloads the whole file into a new Properties object, but only the delay field is updated
		// from it; checkbox states and DEBUG_MODE are left as they are.
		try { //systemTrayAHT.cfg			
		    // Le o arquivo existente
			ZalsaTraPrincipalMain.propertiesConfigs = new Properties();
			try (FileInputStream fileInputStream = new FileInputStream(fileConfig)) {
				ZalsaTraPrincipalMain.propertiesConfigs.load(fileInputStream);
			}
			// A missing key gives null, which makes parseInt throw NumberFormatException and leads
			// to the fallback below.
			String milissegundosEntreComandosDoPreecheFormularioString = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("milissegundosEntreComandosDoPreecheFormulario");
			try{
				// There is no range check: "-10" is kept as -10, "abc" becomes 50, and "75 " with
				// a trailing space also becomes 50 because parseInt rejects the space.
				milissegundosEntreComandosDoPreecheFormulario = Integer.parseInt(milissegundosEntreComandosDoPreecheFormularioString);	
			}catch(Throwable e){
				milissegundosEntreComandosDoPreecheFormulario = 50;
			}
		    
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO FileNotFoundException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "FileNotFoundException - " + e.getMessage());
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO IOException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "IOException - " + e.getMessage());
			}
		}
	}
	/**
	 * Loads the existing file first so the other keys survive the rewrite. It then forces the
	 * delay to "50", overwriting any value the user set.
	 */
	public static void criaPropriedadeLeNovamenteMilissegundosEntreComandosDoPreecheFormulario(){
		try { //systemTrayAHT.cfg			
		    // Le o arquivo existente
			ZalsaTraPrincipalMain.propertiesConfigs = new Properties();
			// If the file is missing, the FileNotFoundException is reported and nothing is
			// written, so this method never creates the config file.
			try (FileInputStream fileInputStream = new FileInputStream(fileConfig)) {
				ZalsaTraPrincipalMain.propertiesConfigs.load(fileInputStream);
			}
			
			//Preenche Para salvar
			ZalsaTraPrincipalMain.propertiesConfigs.put("milissegundosEntreComandosDoPreecheFormulario", "50");
				
			//Salva o Arquivo
			try (FileOutputStream outPutStream = new FileOutputStream(fileConfig)) {
				// Rewrites the file with the same header text used by the other config writers.
				ZalsaTraPrincipalMain.propertiesConfigs.store(outPutStream, "GerenciadorDeCopiaColaAHT - V17.1 - FulanoDeTal - fulano@contato.example - www.contato.example\r\n");
				outPutStream.flush();
			}
			
		    
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO FileNotFoundException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "FileNotFoundException - " + e.getMessage());
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO IOException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "IOException - " + e.getMessage());
			}
		}
	}
	public static void leArquivoDeConfigs(){
		// Reads every setting back from the config file: checkbox strings, the delay and
		// DEBUG_MODE. The checkbox states are applied only after all values are read and parsed.
		try { //systemTrayAHT.cfg			
		    // Le o arquivo existente
			ZalsaTraPrincipalMain.propertiesConfigs = new Properties();
			try (FileInputStream fileInputStream = new FileInputStream(fileConfig)) {
				ZalsaTraPrincipalMain.propertiesConfigs.load(fileInputStream);
			}
			
			//Le os estados salvos
	        String stateCheckbox1CtrlNumeroCopiar = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox1CtrlNumeroCopiar");
	        String stateCheckbox4CtrlAspasMostraCopiados = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox4CtrlAspasMostraCopiados");
	        String stateCheckbox6ScrollLockMostraCopiados = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox6ScrollLockMostraCopiados");
	        String stateCheckbox9WindowVMostraCopiados = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox9WindowVMostraCopiados");
	        String stateCheckbox14CtrlF12MostraCopiados = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox14CtrlF12MostraCopiados");
	        String stateCheckbox7CtrlUmCopia1 = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox7CtrlUmCopia1");
	        String stateCheckbox16CtrlNumPadCopiar = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox16CtrlNumPadCopiar");

	        String stateCheckbox5CtrlShiftAspasMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox5CtrlShiftAspasMostraFormularios");
	        String stateCheckbox8ShiftScrollLockMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox8ShiftScrollLockMostraFormularios");
	        String stateCheckbox12AltScrollLockMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox12AltScrollLockMostraFormularios");
	        String stateCheckbox13CtrlScrollLockMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox13CtrlScrollLockMostraFormularios");
	        String stateCheckbox10CtrlWindowVMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox10CtrlWindowVMostraFormularios");
	        String stateCheckbox11WindowAltVMostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox11WindowAltVMostraFormularios");
	        String stateCheckbox15CtrlShiftF12MostraFormularios = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox15CtrlShiftF12MostraFormularios");
	        
	        String stateCheckbox17InicializarComOWindows = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("checkbox17InicializarComOWindows");
	        
	        String milissegundosEntreComandosDoPreecheFormularioString = "";
	        try{
	        // Values loaded from a file are always Strings, so the cast succeeds. If the key is
	        // missing, this yields null and the parse below falls back to 50.
	        milissegundosEntreComandosDoPreecheFormularioString = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("milissegundosEntreComandosDoPreecheFormulario");
	        }catch(Throwable e){}
	        
	        String debugModeString = (String) ZalsaTraPrincipalMain.propertiesConfigs.get("DEBUG_MODE");
    		// Only a missing, blank or "false" value (in any letter case) turns debug off; any
    		// other text, such as "yes" or "1", turns it on.
    		if(debugModeString==null || debugModeString.trim().equals("") || debugModeString.trim().equalsIgnoreCase("false")){
    			DEBUG_MODE = false;
    		}else{
    			DEBUG_MODE = true;
    		}
    		
    		try{
    			// Same parse rule as the other reader: a non-numeric or missing value becomes 50,
    			// and any integer, including negatives, is kept unchanged.
    			milissegundosEntreComandosDoPreecheFormulario = Integer.parseInt(milissegundosEntreComandosDoPreecheFormularioString);	
			}catch(Throwable e){
				milissegundosEntreComandosDoPreecheFormulario = 50;
			}
	        
			//Seta Estados dos Checkboxes
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox1CtrlNumeroCopiar, stateCheckbox1CtrlNumeroCopiar);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados, stateCheckbox4CtrlAspasMostraCopiados);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox6ScrollLockMostraCopiados, stateCheckbox6ScrollLockMostraCopiados);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox9WindowVMostraCopiados, stateCheckbox9WindowVMostraCopiados);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox14CtrlF12MostraCopiados, stateCheckbox14CtrlF12MostraCopiados);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox7CtrlUmCopia1, stateCheckbox7CtrlUmCopia1);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox16CtrlNumPadCopiar, stateCheckbox16CtrlNumPadCopiar);
		    
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox5CtrlShiftAspasMostraFormularios, stateCheckbox5CtrlShiftAspasMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox8ShiftScrollLockMostraFormularios, stateCheckbox8ShiftScrollLockMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox12AltScrollLockMostraFormularios, stateCheckbox12AltScrollLockMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox13CtrlScrollLockMostraFormularios, stateCheckbox13CtrlScrollLockMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox10CtrlWindowVMostraFormularios, stateCheckbox10CtrlWindowVMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox11WindowAltVMostraFormularios, stateCheckbox11WindowAltVMostraFormularios);
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox15CtrlShiftF12MostraFormularios, stateCheckbox15CtrlShiftF12MostraFormularios);
		    
		    // Because no ItemEvent fires, loading "true" here only ticks the box. It does not
		    // create the Startup shortcut.
		    setStateOfCheckBox(ZalsaTraPrincipalMain.checkbox17InicializarComOWindows, stateCheckbox17InicializarComOWindows);
			
		    
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO FileNotFoundException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "FileNotFoundException - " + e.getMessage());
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (ZalsaTraPrincipalMain.trayIcon != null) {
				ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO IOException", e.getMessage(), TrayIcon.MessageType.ERROR);
			} else {
				JOptionPane.showMessageDialog(null, "IOException - " + e.getMessage());
			}
		}
	}

	/**
	 * <b>salvaArquivoDeConfigs():</b><br>
	 * Salva os estados atuais dos checkboxes no arquivo de configs.
	 */
	public static void salvaArquivoDeConfigs(){
		// Rebuilds the whole config from the live menu state and the static fields, then
		// overwrites the file. Keys that are not set below are lost.
		try {			
			//Cria o Objeto
			ZalsaTraPrincipalMain.propertiesConfigs = new Properties();
			
			//Preenche o properties
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox1CtrlNumeroCopiar", 	(ZalsaTraPrincipalMain.checkbox1CtrlNumeroCopiar.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox4CtrlAspasMostraCopiados", 	(ZalsaTraPrincipalMain.checkbox4CtrlAspasMostraCopiados.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox6ScrollLockMostraCopiados", 	(ZalsaTraPrincipalMain.checkbox6ScrollLockMostraCopiados.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox9WindowVMostraCopiados", 	(ZalsaTraPrincipalMain.checkbox9WindowVMostraCopiados.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox14CtrlF12MostraCopiados", 	(ZalsaTraPrincipalMain.checkbox14CtrlF12MostraCopiados.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox7CtrlUmCopia1", 		(ZalsaTraPrincipalMain.checkbox7CtrlUmCopia1.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox16CtrlNumPadCopiar", 	(ZalsaTraPrincipalMain.checkbox16CtrlNumPadCopiar.getState() ? "true" : "false"));
			
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox5CtrlShiftAspasMostraFormularios", 		(ZalsaTraPrincipalMain.checkbox5CtrlShiftAspasMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox8ShiftScrollLockMostraFormularios", 		(ZalsaTraPrincipalMain.checkbox8ShiftScrollLockMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox12AltScrollLockMostraFormularios", 			(ZalsaTraPrincipalMain.checkbox12AltScrollLockMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox13CtrlScrollLockMostraFormularios", 			(ZalsaTraPrincipalMain.checkbox13CtrlScrollLockMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox10CtrlWindowVMostraFormularios", 		(ZalsaTraPrincipalMain.checkbox10CtrlWindowVMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox11WindowAltVMostraFormularios", 		(ZalsaTraPrincipalMain.checkbox11WindowAltVMostraFormularios.getState() ? "true" : "false"));
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox15CtrlShiftF12MostraFormularios", 		(ZalsaTraPrincipalMain.checkbox15CtrlShiftF12MostraFormularios.getState() ? "true" : "false"));
			
			ZalsaTraPrincipalMain.propertiesConfigs.put("checkbox17InicializarComOWindows", 		(ZalsaTraPrincipalMain.checkbox17InicializarComOWindows.getState() ? "true" : "false"));
			
			// Mantem no arquivo os valores que nao sao de checkbox
			ZalsaTraPrincipalMain.propertiesConfigs.put("milissegundosEntreComandosDoPreecheFormulario", "" + milissegundosEntreComandosDoPreecheFormulario);
			// Uses the same lowercase strings as the checkboxes, so DEBUG_MODE survives a save and
			// reload unchanged.
			ZalsaTraPrincipalMain.propertiesConfigs.put("DEBUG_MODE", (DEBUG_MODE ? "true" : "false"));
			
			//Salva o Arquivo
			try (FileOutputStream outPutStream = new FileOutputStream(fileConfig)) {
				// Writes the same header text as the file-creation path.
				ZalsaTraPrincipalMain.propertiesConfigs.store(outPutStream, "GerenciadorDeCopiaColaAHT - V17.1 - FulanoDeTal - fulano@contato.example - www.contato.example\r\n");
				outPutStream.flush();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO " + e.getClass().getSimpleName(), e.getMessage(), TrayIcon.MessageType.ERROR);
		}
	}
	
	/*
	 * Seta o estado do checkbox passado, "true" eh true, e qualquer outra coisa eh false
	 */
	private static void setStateOfCheckBox(CheckboxMenuItem checkbox, String stateCheckbox){
		//Seta Estados dos Checkboxes
		if(stateCheckbox!=null && stateCheckbox.trim().equalsIgnoreCase("true")){
			// Matching trims and ignores case: " TRUE " checks the box, while "yes", "" or null
			// all uncheck it.
			checkbox.setState(true);
		}else{
			checkbox.setState(false);
		}		
	}

	
	/**
	 * <b>copiaArquivosBoth:</b><br>
	 * Copia de dentro do jar os executaveis de teclas especiais para a pasta de destino.
	 */
	public static void copiaArquivosBoth(){
		// mkdirs creates exe/ and any missing parents; its false result when the folder already
		// exists is ignored, which is harmless.
		File dir = new File(pastaExeDestino);
		dir.mkdirs();
		
		//Browser
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserBack, pastaExeOrigem + "BROWSER_BACK.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserFavorite, pastaExeOrigem + "BROWSER_FAVORITES.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserForward, pastaExeOrigem + "BROWSER_FORWARD.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserHome, pastaExeOrigem + "BROWSER_HOME.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserRefresh, pastaExeOrigem + "BROWSER_REFRESH.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserSearch, pastaExeOrigem + "BROWSER_SEARCH.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBrowserStop, pastaExeOrigem + "BROWSER_STOP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileVolumeDown, pastaExeOrigem + "VOLUME_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileVolumeUp, pastaExeOrigem + "VOLUME_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileVolumeMute, pastaExeOrigem + "VOLUME_MUTE.exe");
		// The lock on/off files are copied here, while the matching toggle files are copied by
		// copiaArquivosAutoIt; both methods are needed for the full set.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileScrollLockOff, pastaExeOrigem + "SCROLLLOCK_OFF.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileScrollLockOn, pastaExeOrigem + "SCROLLLOCK_ON.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCapsLockOff, pastaExeOrigem + "CAPSLOCK_OFF.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCapsLockOn, pastaExeOrigem + "CAPSLOCK_ON.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumLockOn, pastaExeOrigem + "NUM_LOCK_ON.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumLockOff, pastaExeOrigem + "NUM_LOCK_OFF.exe");
		// Sleep and the media keys finish this set; none of them are copied by
		// copiaArquivosAutoIt.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileSleep, pastaExeOrigem + "SLEEP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileMediaNext, pastaExeOrigem + "MEDIA_NEXT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileMediaPlayPause, pastaExeOrigem + "MEDIA_PLAY_PAUSE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileMediaPrev, pastaExeOrigem + "MEDIA_PREV.exe");
	}
	
	/**
	 * <b>copiaArquivosAutoIt:</b><br>
	 * Copia de dentro do jar os executaveis AutoIt de teclas para a pasta de destino.
	 */
	public static void copiaArquivosAutoIt(){
		// Creates the same folder as copiaArquivosBoth, so either method can run first.
		File dir = new File(pastaExeDestino);
		dir.mkdirs();

		//EEAOL Orignal usando AutoIt
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCopia, pastaExeOrigem + "copia.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCola, pastaExeOrigem + "cola.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileEsc, pastaExeOrigem + "esc.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileTab, pastaExeOrigem + "tab.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileSpace, pastaExeOrigem + "space.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileEnter, pastaExeOrigem + "enter.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBackSpace, pastaExeOrigem + "backspace.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileDel, pastaExeOrigem + "del.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file0, pastaExeOrigem + "0.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file1, pastaExeOrigem + "1.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file2, pastaExeOrigem + "2.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file3, pastaExeOrigem + "3.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file4, pastaExeOrigem + "4.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file5, pastaExeOrigem + "5.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file6, pastaExeOrigem + "6.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file7, pastaExeOrigem + "7.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file8, pastaExeOrigem + "8.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(file9, pastaExeOrigem + "9.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileA, pastaExeOrigem + "a.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileB, pastaExeOrigem + "b.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileC, pastaExeOrigem + "c.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileD, pastaExeOrigem + "d.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileE, pastaExeOrigem + "e.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF, pastaExeOrigem + "f.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileG, pastaExeOrigem + "g.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileH, pastaExeOrigem + "h.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileI, pastaExeOrigem + "i.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileJ, pastaExeOrigem + "j.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileK, pastaExeOrigem + "k.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileL, pastaExeOrigem + "l.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileM, pastaExeOrigem + "m.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileN, pastaExeOrigem + "n.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileO, pastaExeOrigem + "o.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileP, pastaExeOrigem + "p.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileQ, pastaExeOrigem + "q.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileR, pastaExeOrigem + "r.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileS, pastaExeOrigem + "s.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileT, pastaExeOrigem + "t.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileU, pastaExeOrigem + "u.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileV, pastaExeOrigem + "v.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileW, pastaExeOrigem + "w.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileX, pastaExeOrigem + "x.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileY, pastaExeOrigem + "y.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileZ, pastaExeOrigem + "z.exe");
		
		// Modifier up/down pairs and named keys follow. Their names are upper case, both in the
		// jar and on disk.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRightWindowsUP, pastaExeOrigem + "RIGHT_WINDOWS_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRightWindowsDOWN, pastaExeOrigem + "RIGHT_WINDOWS_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeftWindowsUP, pastaExeOrigem + "LEFT_WINDOWS_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeftWindowsDOWN, pastaExeOrigem + "LEFT_WINDOWS_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCtrlUP, pastaExeOrigem + "CTRL_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCtrlDOWN, pastaExeOrigem + "CTRL_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileShiftUP, pastaExeOrigem + "SHIFT_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileShiftDOWN, pastaExeOrigem + "SHIFT_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileAltUP, pastaExeOrigem + "ALT_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileAltDOWN, pastaExeOrigem + "ALT_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(filePause, pastaExeOrigem + "PAUSE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileBreak, pastaExeOrigem + "BREAK.exe");
		// The toggle variants are copied here; the on/off variants come from copiaArquivosBoth.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileScrollLockToggle, pastaExeOrigem + "SCROLLLOCK_TOGGLE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileCapsLockToggle, pastaExeOrigem + "CAPSLOCK_TOGGLE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumLockToggle, pastaExeOrigem + "NUM_LOCK_TOGGLE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(filePrintScreen, pastaExeOrigem + "PRINTSCREEN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF1, pastaExeOrigem + "F1.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF2, pastaExeOrigem + "F2.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF3, pastaExeOrigem + "F3.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF4, pastaExeOrigem + "F4.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF5, pastaExeOrigem + "F5.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF6, pastaExeOrigem + "F6.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF7, pastaExeOrigem + "F7.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF8, pastaExeOrigem + "F8.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF9, pastaExeOrigem + "F9.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF10, pastaExeOrigem + "F10.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF11, pastaExeOrigem + "F11.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileF12, pastaExeOrigem + "F12.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(filePageUP, pastaExeOrigem + "PAGE_UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(filePageDOWN, pastaExeOrigem + "PAGE_DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileInsert, pastaExeOrigem + "INSERT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileEnd, pastaExeOrigem + "END.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileHome, pastaExeOrigem + "HOME.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRight, pastaExeOrigem + "RIGHT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeft, pastaExeOrigem + "LEFT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileUp, pastaExeOrigem + "UP.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileDown, pastaExeOrigem + "DOWN.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeftAlt, pastaExeOrigem + "LEFT_ALT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRightAlt, pastaExeOrigem + "RIGHT_ALT.exe");		
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeftCtrl, pastaExeOrigem + "LEFT_CTRL.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRightCtrl, pastaExeOrigem + "RIGHT_CTRL.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileLeftShift, pastaExeOrigem + "LEFT_SHIFT.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileRightShift, pastaExeOrigem + "RIGHT_SHIFT.exe");
		// The numeric keypad keys end the list.
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadAdd, pastaExeOrigem + "NUMPAD_ADD.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadDivide, pastaExeOrigem + "NUMPAD_DIVIDE.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadEnter, pastaExeOrigem + "NUMPAD_ENTER.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadMultiplica, pastaExeOrigem + "NUMPAD_MULTIPLICA.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadPonto, pastaExeOrigem + "NUMPAD_PONTO.exe");
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileNumPadSubtrai, pastaExeOrigem + "NUMPAD_SUBTRAI.exe");
	}
	
	public static void salvaFormularios(String formularios) {
		// Declared outside the try so the finally block can close the writer when the write fails
		// partway.
		FileWriter fileWriter = null;
		try {
			// Logs the full text being saved to standard output.
			System.out.println("Salvando formularios: " + formularios);
			// FileWriter truncates the file and writes with the platform default charset, so the
			// reader of this file must use the same encoding.
			fileWriter = new FileWriter(fileFormulariosProperties);
			fileWriter.write(formularios);
			fileWriter.flush();
			// The writer is closed before the re-parse below. This ensures the new text is on disk
			// when preencheVetorStringFormularios reads the file.
			fileWriter.close();
			
			//Preenche Array Formulario			
			CopiaColaPreencheAHT.preencheVetorStringFormularios();
	    
		} catch (Exception e) {
			// Any failure, including one from the re-parse, is shown as a tray message, so the
			// tray icon must exist by the time forms are saved.
			e.printStackTrace();
			ZalsaTraPrincipalMain.trayIcon.displayMessage("GerenciadorDeCopiaColaAHT - ERRO " + e.getClass().getSimpleName(), e.getMessage(), TrayIcon.MessageType.ERROR);
		}finally{
			// Closes the writer when writing threw before the close in the try block.
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * <b>criaAtalho:</b><br>
	 * Cria um atalho (.lnk) para o arquivo de origem na pasta de destino, usando o icone AHT.ico copiado de dentro do jar.
	 */
	private static void criaAtalho(String pathArquivoOrigem, String diretorioDestino, String nomeLinkDestino) {
		// The icon path is relative to the working directory. Its absolute form is what goes into
		// the shortcut, so it keeps working from any location.
		File fileIco = new File("AHT.ico");
		
		// Adds a trailing backslash when one is missing, for example "C:\Apps" becomes "C:\Apps\",
		// so the folder and link name join correctly.
		if(!diretorioDestino.endsWith("\\")){
			diretorioDestino = diretorioDestino + "\\";
		}
		
		//Copia Icon
		ZalsaTraPrincipalMain.copiaDeDentroDoJar(fileIco, pastaExeOrigem + "AHT.ico");
		
		if(ConfiguracoesAHT.DEBUG_MODE){
			System.out.println("Criando Atalho:");
			System.out.println("...Arquivo Origem: " + pathArquivoOrigem);
			System.out.println("...Destino: " + diretorioDestino + nomeLinkDestino);
			System.out.println("...Icone: " + fileIco.getAbsolutePath());
		}
		
		//Cria link
		JShellLink shortcut = new JShellLink();
		shortcut.setPath(pathArquivoOrigem);
		shortcut.setFolder(diretorioDestino);
		shortcut.setName(nomeLinkDestino);
		shortcut.setIconLocation(fileIco.getAbsolutePath());
		shortcut.setIconIndex(0);
		shortcut.save();
	}
	/**
	 * <b>criaAtalhoDoProgramaNoMenuIniciarProgramas:</b><br>
	 * Utilizando a Lib Jshortcut cria o atalho na pasta "programs" do menu Iniciar
	 */
	public static void criaAtalhoDoProgramaNoMenuIniciarProgramas() {
		//Configs:
		String menuIniciarProgramas = JShellLink.getDirectory("programs");
		// Builds the shortcut target from the working directory, so the program must be started
		// from the folder that holds this exe.
		File fileOrigem        = new File("GerenciadorDeCopiaColaAHT.exe");
		// Catches Throwable, so errors from the native shortcut library are caught as well as
		// exceptions. Failures are silent unless DEBUG_MODE is on.
		try {
			criaAtalho(fileOrigem.getAbsolutePath(), menuIniciarProgramas, "GerenciadorDeCopiaColaAHT");
		} catch (Throwable e) {
			if(ConfiguracoesAHT.DEBUG_MODE){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * <b>criaAtalhoDoProgramaNoMenuIniciarInicializar:</b><br>
	 * Usa o lib JShortcut para criar o atalho.<br>
	 * Faz nas subpastas "Startup" e "Inicializar" da pasta KEY: "programs" do menu Iniciar
	 */
	public static void criaAtalhoDoProgramaNoMenuIniciarInicializar() {
		//Configs:
		String menuIniciarProgramas = JShellLink.getDirectory("programs");
		// Same working-directory rule for the target as in the Programs shortcut.
		File fileOrigem        = new File("GerenciadorDeCopiaColaAHT.exe");
		
		// The trailing backslash is added here because subfolder names are appended directly;
		// criaAtalho then adds the second one after the subfolder.
		if(!menuIniciarProgramas.endsWith("\\")){
			menuIniciarProgramas = menuIniciarProgramas + "\\";
		}
		// The two folders are tried in separate try blocks, so a failure with "Startup" does not
		// stop the attempt on "Inicializar".
		try {
			criaAtalho(fileOrigem.getAbsolutePath(), menuIniciarProgramas + "Startup"     , "GerenciadorDeCopiaColaAHT");
		} catch (Throwable e) {
			if(ConfiguracoesAHT.DEBUG_MODE){
				e.printStackTrace();
			}
		}
		try {
			// The same link name is used in both folders, and the delete method removes it from
			// both.
			criaAtalho(fileOrigem.getAbsolutePath(), menuIniciarProgramas + "Inicializar"	, "GerenciadorDeCopiaColaAHT");
		} catch (Throwable e) {
			if(ConfiguracoesAHT.DEBUG_MODE){
				e.printStackTrace();
			}
		}
	}
	// Apaga os atalhos das subpastas "Startup" e "Inicializar"
	public static void apagaAtalhoDoProgramaNoMenuIniciarInicializar(){
		// Builds the same two paths that criaAtalhoDoProgramaNoMenuIniciarInicializar writes to.
		// Any change to names or folders there must be repeated here.
		String menuIniciarProgramas = JShellLink.getDirectory("programs");
		
		if(!menuIniciarProgramas.endsWith("\\")){
			menuIniciarProgramas = menuIniciarProgramas + "\\";
		}
		try{
			// File.delete returns false instead of throwing when the link does not exist, and that
			// result is ignored. Calling this when no shortcut was ever made therefore does
			// nothing.
			File file = new File(menuIniciarProgramas + "Startup" + "\\" + "GerenciadorDeCopiaColaAHT.lnk");
			file.delete();
		}catch(Throwable e){
			if(ConfiguracoesAHT.DEBUG_MODE){
				e.printStackTrace();
			}
		}
		try{
			// Deleted separately from the "Startup" link, so removing one link does not depend on
			// the other existing.
			File file = new File(menuIniciarProgramas + "Inicializar" + "\\" + "GerenciadorDeCopiaColaAHT.lnk");
			file.delete();
		}catch(Throwable e){
			if(ConfiguracoesAHT.DEBUG_MODE){
				e.printStackTrace();
			}
		}
	}
}
