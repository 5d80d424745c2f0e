#!/usr/bin/env python3
# Substituto (stand-in) dos sites de "qual e' o meu ip" que getIpRealInternet consulta: um
# servidor HTTP que responde a qualquer pedido, qualquer que seja a URL, com uma pagina que traz
# o endereco de quem pediu. Usado como proxy HTTP: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORTA.
# Uso: python3 stubs/servidor_ip.py PORTA
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class RespondeIp(BaseHTTPRequestHandler):
    def do_GET(self):
        pagina = ("<html><body>Seu IP: %s</body></html>\n" % self.client_address[0]).encode()
        self.send_response(200)
        self.send_header("Content-Type", "text/html")
        self.send_header("Content-Length", str(len(pagina)))
        self.end_headers()
        self.wfile.write(pagina)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), RespondeIp).serve_forever()
