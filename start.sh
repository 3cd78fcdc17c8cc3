#!/usr/bin/env bash
# The program's start: the server stand-in on this machine, then the app under Robolectric, pointed
# at the server through the JVM's proxy setting. Screens reached go to target/screens/.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-18089}
java stubs/server/ConfigServer.java "$PORT" stubs/server/answers.txt &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 2
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -DstartArgs="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$PORT" | grep -E "screen reached|Tests run:|ERROR|BUILD"
