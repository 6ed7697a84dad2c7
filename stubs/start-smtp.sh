#!/usr/bin/env bash
# Stand-in mail server: GreenMail standalone (com.icegreen:greenmail-standalone, Maven Central) on
# localhost, for app.http.gmail.* (info/files/email_setup.dat points SendEmail at it).
# SMTP on port 3025, IMAP on 3143 (to read what came in), GreenMail API on 3880.
# Test account: shop@localhost / secret; mail to other addresses is kept for that address
# (login and password both the address). Runs in the background; does nothing if already running.
set -euo pipefail
cd "$(dirname "$0")/.."
VERSION=2.1.13
JAR=target/stubs/greenmail-standalone-$VERSION.jar
(exec 3<>/dev/tcp/127.0.0.1/3025) 2>/dev/null && exit 0
[ -f "$JAR" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:$VERSION -DoutputDirectory=target/stubs
nohup java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
    -Dgreenmail.api.port=3880 -Dgreenmail.users=shop:secret@localhost -Dgreenmail.users.login=email \
    -jar "$JAR" > target/stubs/greenmail.log 2>&1 &
for i in $(seq 1 60); do (exec 3<>/dev/tcp/127.0.0.1/3025) 2>/dev/null && exit 0; sleep 0.5; done
echo "GreenMail did not start; see target/stubs/greenmail.log" >&2; exit 1
