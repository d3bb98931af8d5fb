#!/usr/bin/env bash
# Local check, not part of the build: compiles every source, excluded or not, and writes every error
# to <buildDir>/errors.txt as "path:line: message" (paths under src/main/java or stubs/).
# Kotlin's errors come from the pom; javac's from a javac run over all Java files, where classes
# written in Kotlin are missing whenever Kotlin has errors.
# Usage: build/compile-all.sh [buildDir]   (default /tmp/all-$USER; give each checker its own)
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-/tmp/all-${USER:-root}}
cd "$root"
mvn -o -B compile -Dexcludes=/dev/null -DbuildDir="$out" > "$out.mvn.log" 2>&1
grep -E "^\[ERROR\] $out/src-in/.*\.kt: \(" "$out.mvn.log" \
  | sed -E "s#^\[ERROR\] $out/src-in/([^:]*): \(([0-9]+), [0-9]+\) #\1:\2: #" > "$out/kotlin-errors.txt"
[ -f "$out/classpath.txt" ] || mvn -o -q dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" -DbuildDir="$out" > /dev/null
rm -rf "$out/javac-out" && mkdir -p "$out/javac-out"
find "$out/src-in" "$out/generated-sources/r" "$out/generated-sources/protobuf" -name '*.java' 2>/dev/null > "$out/java-files.txt"
javac -nowarn -proc:none -Xmaxerrs 1000000 -encoding UTF-8 -d "$out/javac-out" \
  -cp "$out/classes:$(cat "$out/classpath.txt")" @"$out/java-files.txt" 2>&1 \
  | grep -E "^$out/src-in/.*\.java:[0-9]+: error:" | sed -E "s#^$out/src-in/##; s#: error:#:#" > "$out/javac-errors.txt"
cat "$out/kotlin-errors.txt" "$out/javac-errors.txt" > "$out/errors.txt"
for f in kotlin-errors javac-errors; do
  echo "$f: $(wc -l < "$out/$f.txt") errors in $(cut -d: -f1 "$out/$f.txt" | sort -u | wc -l) files"
done
echo "all errors: $out/errors.txt"
