// Placeholder for the wallet provider script that the DApp browser injects; the script is not in the sources.
