#!/bin/bash
# Builds the plugin and the stand-in server, then starts the server with the plugin in run/ (kept between runs).
# Usage: ./run.sh [VERSION_TOKEN]   (v1_8_R1 ... v1_15_R1, default v1_12_R1); type console lines, or pipe them in.
set -e
cd "$(dirname "$0")"
mvn -q -B -f stubs/pom.xml install >&2
mvn -q -B package -DskipTests >&2
exec java -cp "stubs/target/server-standin-1.0.jar:stubs/target/lib/*" standin.Console target/LobbyBrain.jar "${1:-v1_12_R1}" run
