#!/usr/bin/env bash
# Builds and starts the stand-ins for the servers fBrake talks to, on 127.0.0.1 with the ports of
# ../preferences.xml: the fBrake API (HTTPS), the update server (SFTP, port 22) and the mail server (SMTP).
# Without arguments they run until stopped (Ctrl-C). With a command, it runs that command from the
# repository root while they are up, then stops them and exits with the command's status.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
cd "$here"
mvn -B -q package
pass=fbrake-stubs
rm -rf target/keystore.p12 target/truststore.p12 target/api.cer target/ready target/received
keytool -genkeypair -alias fbrake-api -keyalg RSA -keysize 2048 -validity 30 -dname "CN=127.0.0.1" \
	-ext "SAN=ip:127.0.0.1,dns:localhost" -storetype PKCS12 -keystore target/keystore.p12 -storepass "$pass" 2> /dev/null
keytool -exportcert -alias fbrake-api -keystore target/keystore.p12 -storepass "$pass" -file target/api.cer 2> /dev/null
keytool -importcert -noprompt -alias fbrake-api -file target/api.cer -storetype PKCS12 \
	-keystore target/truststore.p12 -storepass "$pass" > /dev/null 2>&1
java -jar target/fbrake-stubs.jar ../preferences.xml target/keystore.p12 "$pass" target/received target/sftp &
pid=$!
trap 'kill $pid 2> /dev/null || true' EXIT
for i in $(seq 1 60); do
	[ -f target/ready ] && break
	kill -0 $pid 2> /dev/null || exit 1
	sleep 1
done
[ -f target/ready ] || exit 1
if [ $# -eq 0 ]; then
	wait $pid
else
	cd "$here/.."
	"$@"
fi
