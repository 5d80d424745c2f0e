package zalsaTra.core;

import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.TreeSet;
import java.util.function.IntConsumer;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import zalsaTra.configs.ConfiguracoesAHT;
import zalsaTra.main.ZalsaTraPrincipalMain;

/**
 * <b>CopiaColaPreencheAHT:</b><br>
 * Copia para os copiados [0] a [9] e preenche os formularios de "formularios.properties".
 */
public class CopiaColaPreencheAHT {

	// Formularios lidos: nome=campos, os campos separados por TAB
	public static Properties propertiesFormularios = new Properties();
	// Nomes dos formularios, em ordem alfabetica
	public static String[] vetorStringFormularios = new String[0];

	/**
	 * <b>preencheVetorStringFormularios:</b><br>
	 * Le o arquivo "formularios.properties" (um formulario por linha, nome=campo1\tcampo2...) para a lista de formularios.
	 * Sem o arquivo, a lista fica vazia.
	 */
	public static void preencheVetorStringFormularios() {
		propertiesFormularios = new Properties();
		if (ConfiguracoesAHT.fileFormulariosProperties.exists()) {
			// Lido com o mesmo charset com que salvaFormularios grava
			try (FileReader fileReader = new FileReader(ConfiguracoesAHT.fileFormulariosProperties)) {
				propertiesFormularios.load(fileReader);
			} catch (IOException | IllegalArgumentException e) { // IllegalArgumentException: escape unicode malformado, como numa pasta do Windows escrita a mao
				e.printStackTrace();
			}
		}
		vetorStringFormularios = new TreeSet<String>(propertiesFormularios.stringPropertyNames()).toArray(new String[0]);
	}

	/**
	 * <b>moveTextoDoClipboardPara:</b><br>
	 * Coloca o texto da area de transferencia no copiado [i] e no rotulo do seu item "Mover para".
	 */
	public static void moveTextoDoClipboardPara(int i) {
		try {
			String texto = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			ZalsaTraPrincipalMain.vetorStringCopiados[i] = texto;
			ZalsaTraPrincipalMain.setLabelSubMenuItemMoverPara(texto, i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <b>copia:</b><br>
	 * Copia (Ctrl+C) a selecao da janela ativa para o copiado [i].
	 */
	public static void copia(int i) {
		enviaTeclas(ConfiguracoesAHT.fileCopia, KeyEvent.VK_CONTROL, KeyEvent.VK_C);
		moveTextoDoClipboardPara(i);
	}

	/**
	 * <b>mostraCopiados:</b><br>
	 * Mostra os copiados [0] a [9] junto ao mouse; o escolhido e' colado na janela ativa.
	 */
	public static void mostraCopiados() {
		String[] itens = new String[10];
		for (int i = 0; i < 10; i++) {
			itens[i] = "[" + i + "] " + ZalsaTraPrincipalMain.vetorStringCopiados[i];
		}
		mostraLista(itens, i -> colaTexto(ZalsaTraPrincipalMain.vetorStringCopiados[i]));
	}

	/**
	 * <b>mostraFormularios:</b><br>
	 * Mostra os nomes dos formularios junto ao mouse; o escolhido e' preenchido na janela ativa.
	 */
	public static void mostraFormularios() {
		String[] nomes = vetorStringFormularios;
		mostraLista(nomes, i -> preencheFormulario(nomes[i]));
	}

	// Lista escolhida com o mouse, ou com as setas e Enter; Esc fecha. A acao roda depois de a lista fechar.
	private static void mostraLista(String[] itens, IntConsumer acaoDoEscolhido) {
		SwingUtilities.invokeLater(() -> {
			JDialog dialog = new JDialog();
			dialog.setTitle("GerenciadorDeCopiaColaAHT");
			dialog.setUndecorated(true);
			dialog.setAlwaysOnTop(true);
			JList<String> lista = new JList<String>(itens);
			lista.setVisibleRowCount(10);
			lista.setSelectedIndex(0);
			Runnable escolhe = () -> {
				int escolhido = lista.getSelectedIndex();
				dialog.dispose();
				if (escolhido >= 0) {
					new Thread(() -> {
						// Espera a janela que tinha o foco recebe-lo de volta
						try {
							Thread.sleep(ConfiguracoesAHT.milissegundosEntreComandosDoPreecheFormulario);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						acaoDoEscolhido.accept(escolhido);
					}).start();
				}
			};
			lista.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					escolhe.run();
				}
			});
			lista.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						escolhe.run();
					} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						dialog.dispose();
					}
				}
			});
			dialog.add(new JScrollPane(lista));
			dialog.pack();
			dialog.setLocation(MouseInfo.getPointerInfo().getLocation());
			dialog.setVisible(true);
			lista.requestFocus();
		});
	}

	// Coloca o texto na area de transferencia e cola (Ctrl+V) na janela ativa
	private static void colaTexto(String texto) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(texto), null);
		enviaTeclas(ConfiguracoesAHT.fileCola, KeyEvent.VK_CONTROL, KeyEvent.VK_V);
	}

	/**
	 * <b>preencheFormulario:</b><br>
	 * Cola os campos do formulario um a um na janela ativa, com TAB entre eles.
	 */
	private static void preencheFormulario(String nome) {
		ConfiguracoesAHT.leNovamenteMilissegundosEntreComandosDoPreecheFormularioDoArquivo();
		String[] campos = propertiesFormularios.getProperty(nome, "").split("\t", -1);
		for (int i = 0; i < campos.length; i++) {
			if (i > 0) {
				enviaTeclas(ConfiguracoesAHT.fileTab, KeyEvent.VK_TAB);
			}
			colaTexto(campos[i]);
		}
	}

	// Envia as teclas pelo Robot, ou pelo executavel de exe/ com AUTOIT, e espera milissegundosEntreComandosDoPreecheFormulario
	private static void enviaTeclas(File fileAutoIt, int... teclas) {
		try {
			if (ConfiguracoesAHT.USAR_ROBOT_OU_AUTOIT == ZalsaTraPrincipalMain.UsarRobotOuAutoIt.AUTOIT) {
				new ProcessBuilder(fileAutoIt.getAbsolutePath()).start().waitFor();
			} else {
				Robot robot = new Robot();
				for (int tecla : teclas) {
					robot.keyPress(tecla);
				}
				for (int i = teclas.length - 1; i >= 0; i--) {
					robot.keyRelease(teclas[i]);
				}
			}
			Thread.sleep(ConfiguracoesAHT.milissegundosEntreComandosDoPreecheFormulario);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
