#!/usr/bin/env bash
# Starts the gateway stand-in (stubs/gateway.py) in the background; does nothing if it runs already.
# Usage: bash stubs/start-gateway.sh [port] [data folder]
# Defaults: $GATEWAY_PORT or 8765, $GATEWAY_DATA or stubs/data (git-ignored). Stop: kill "$(cat <data>/gateway-<port>.pid)".
set -eu
cd "$(dirname "$0")"
PORT="${1:-${GATEWAY_PORT:-8765}}"
DATA="${2:-${GATEWAY_DATA:-$PWD/data}}"
PID="$DATA/gateway-$PORT.pid"
mkdir -p "$DATA"
if [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; then
    echo "gateway stand-in runs already on http://localhost:$PORT"
    exit 0
fi
nohup python3 gateway.py "$PORT" "$DATA" >"$DATA/gateway-$PORT.log" 2>&1 &
echo $! >"$PID"
for _ in $(seq 50); do
    if python3 -c "import socket; socket.create_connection(('127.0.0.1', $PORT), 1)" 2>/dev/null; then
        echo "gateway stand-in on http://localhost:$PORT, data in $DATA"
        exit 0
    fi
    sleep 0.2
done
echo "gateway stand-in did not start, see $DATA/gateway-$PORT.log" >&2
exit 1
