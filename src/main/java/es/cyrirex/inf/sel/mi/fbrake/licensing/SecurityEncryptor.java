package es.cyrirex.inf.sel.mi.fbrake.licensing;

import es.cyrirex.inf.sel.mi.fbrake.desktop.util.security.Security;

// Descifra con el mismo algoritmo y clave que Security lo que escribe Encrypt (fBrake_Server.pem)
public class SecurityEncryptor extends Security {
}
