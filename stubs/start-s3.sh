#!/usr/bin/env bash
# Stand-in for Amazon S3 (backup upload, restore, DownloadData, DownloadUpdate): the npm package
# s3rver, started in the background on localhost with the bucket the code names (Aws.BUCKET_PEASX).
# Port: S3_PORT (default 4568); files: S3_DIR (default /tmp/peasx-s3). Does nothing if it already runs.
# The program reaches it with -Ds3.endpoint=http://localhost:4568 -Ds3.accessKey=S3RVER -Ds3.secretKey=S3RVER
set -e
cd "$(dirname "$0")"
PORT=${S3_PORT:-4568}
up() { (exec 3<>/dev/tcp/localhost/$PORT) 2>/dev/null; }
up && exit 0
[ -d node_modules/s3rver ] || npm ci --no-audit --no-fund --silent
mkdir -p "${S3_DIR:=/tmp/peasx-s3}"
nohup node_modules/.bin/s3rver -d "$S3_DIR" -a localhost -p "$PORT" -s --configure-bucket peasx >/dev/null 2>&1 &
for i in $(seq 50); do up && exit 0; sleep 0.2; done
echo "s3rver did not start on port $PORT" >&2; exit 1
