/*
 * Supplies two fixed texts for the clipboard program: the header comment for the defaults
 * properties file and the help text. Both are built from string literals on every call and have no
 * state. The help lists the hotkeys and files that other classes implement, so its contents must
 * change together with that code.
 */
package zalsaTra.configs;

/**
 * <b>MessagesAHT:</b><br>
 * Textos exibidos pelo GerenciadorDeCopiaColaAHT: o comentario do arquivo de defaults e o help.
 */
public class MessagesAHT {

	/**
	 * Comentario gravado no topo do arquivo "valoresDefaultsConfiguraveis.properties".
	 */
	public static String getComentariosProperties() {
		// The lines are joined with \r\n. When this text is passed to Properties.store, each line
		// is written as its own '#' comment line, so all three lines stay comments in the file.
		return "GerenciadorDeCopiaColaAHT - Valores defaults dos copiados\r\n"
				+ "[0] a [9]: textos carregados nos copiados [0] a [9] ao iniciar.\r\n"
				+ "Edite aqui, ou use no menu \"Salvar copiados como defaults\".";
	}

	/**
	 * Help exibido no primeiro inicio e pelo item "Ajuda" do menu.
	 */
	public static String getHelp() {
		// The help uses plain \n breaks. The shortcut list mirrors the entries built in
		// registraTeclasDeAtalho and the checkbox labels, so a new or changed hotkey must be
		// edited in both places. The escaped "\\t" shows the two characters backslash and t, which
		// Properties.load turns into the TAB that splits the fields of a form.
		return "GerenciadorDeCopiaColaAHT - Guarda ate' 10 textos copiados e preenche formularios.\n"
				+ "\n"
				+ "COPIAR (o texto selecionado vai para o copiado [N]):\n"
				+ "  Ctrl + 0, 2...9         copia para [0], [2]...[9]\n"
				+ "  Ctrl + 1                copia para [1]\n"
				+ "  Ctrl + NumPad 0...9     copia para [0]...[9]\n"
				+ "  Menu \"Mover para\" > [N]: o texto da area de transferencia vai para [N]\n"
				+ "\n"
				+ "MOSTRAR OS COPIADOS (o escolhido e' colado na janela ativa):\n"
				+ "  Ctrl + '   |   Scroll Lock   |   Windows + V   |   Ctrl + F12\n"
				+ "\n"
				+ "MOSTRAR OS FORMULARIOS (o escolhido e' preenchido campo a campo, com TAB entre os campos):\n"
				+ "  Ctrl + Shift + '   |   Shift, Alt ou Ctrl + Scroll Lock\n"
				+ "  Ctrl + Windows + V   |   Windows + Alt + V   |   Ctrl + Shift + F12\n"
				+ "  Na lista: mouse, ou setas e Enter; Esc fecha.\n"
				+ "\n"
				+ "Cada atalho so' funciona com a sua opcao marcada no menu.\n"
				+ "\n"
				+ "ARQUIVOS (na pasta de onde o programa foi iniciado):\n"
				+ "  systemTrayAHT.cfg: opcoes do menu e milissegundosEntreComandosDoPreecheFormulario\n"
				+ "      (espera entre os comandos do preenchimento; DEBUG_MODE=true mostra detalhes no log)\n"
				+ "  valoresDefaultsConfiguraveis.properties: [0] a [9], os copiados carregados ao iniciar\n"
				+ "  formularios.properties: um formulario por linha, nome=campo1\\tcampo2\\tcampo3\n"
				+ "      (editado pelo menu \"Editar formularios\")\n"
				+ "  log_de_execucao.log: o log de execucao\n";
	}
}
