#include <stdio.h>

#define MAX 10

int queue[MAX];
int front = 0, rear = -1, count = 0;

void enqueue(int x) {
    if (count == MAX) {
        printf("Queue is full\n");
        return;
    }
    rear = (rear + 1) % MAX;
    queue[rear] = x;
    count++;
}

int dequeue(void) {
    if (count == 0) {
        printf("Queue is empty\n");
        return -1;
    }
    int x = queue[front];
    front = (front + 1) % MAX;
    count--;
    return x;
}

int main(void) {
    enqueue(1);
    enqueue(2);
    enqueue(3);
    printf("Dequeued %d\n", dequeue());
    printf("Dequeued %d\n", dequeue());
    return 0;
}
